package app.path;

import java.awt.BasicStroke;

/** The stroke a node's outline is drawn with. */
public class LineStyle extends BasicStroke {

  public LineStyle(float width) {
    super(width);
  }
}
