package app.path;

/** An edge end's position on its node (implemented by Anchor). */
public interface Figure {
  double getX(Diagram diagram);

  double getY(Diagram diagram);
}
