package app.path;

/** One spline segment a + b·u + c·u² + d·u³ for u in [0, 1]. */
final class CubicSegment {
  private final float a, b, c, d;

  CubicSegment(float a, float b, float c, float d) {
    this.a = a; this.b = b; this.c = c; this.d = d;
  }

  float evaluate(float u) {
    return ((d * u + c) * u + b) * u + a;
  }
}
