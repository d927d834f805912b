package app.path;

/** Scratch arrays shared by the path code (Swing thread only). */
final class Buffers {
  private static final Buffers instance = new Buffers();
  final float[] coords = new float[6];

  static Buffers getInstance() { return instance; }
}
