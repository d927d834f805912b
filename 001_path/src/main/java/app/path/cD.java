package app.path;

import java.awt.Graphics2D;

/** Node configuration: paints the node. */
public interface cD {
  void paint(ConfigFields fields, Graphics2D g);
}
