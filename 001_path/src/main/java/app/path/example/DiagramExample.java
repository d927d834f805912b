/*
 * Registers a style whose painter fills, then outlines, an ellipse in the node's bounds, and
 * builds the graph with nodes in that style. It then renders off-screen: the Viewport is sized but
 * never shown, so its paint runs on a BufferedImage's graphics and ImageIO writes the result.
 */
package app.path.example;

import app.path.ConfigFields;
import app.path.ConfigRegistry2;
import app.path.CurvedEdge;
import app.path.Graph2D;
import app.path.RingOverlay;
import app.path.Viewport;
import app.path.cD;
import c.graph.Registry;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The library's example: two nodes in a registered round style, a curved edge with one bend
 * between them and rings around the first node, shown in a Viewport and written as a PNG.
 * Usage: DiagramExample [file.png]
 */
public final class DiagramExample {

  public static void main(String[] args) throws IOException {
    ConfigRegistry2 styles = ConfigFields.getRegistry();
    Map round = styles.createMap();
    round.put(cD.class, (cD) (node, g) -> {
      Ellipse2D shape = new Ellipse2D.Double(node.getX(), node.getY(), node.getWidth(), node.getHeight());
      g.setColor(node.getPaintColor());
      g.fill(shape);
      g.setColor(node.getLineColor());
      g.draw(shape);
    });
    // Must come before styledNode, which applies the style by this name.
    styles.register("round", round);

    Graph2D graph = new Graph2D();
    // Centers (-90, 20) and (90, 20) with 40 by 40 bounds leave a 140-wide gap between the
    // circles.
    Registry first = graph.createNode(styledNode(styles, new Color(255, 204, 0), -90, 20));
    Registry second = graph.createNode(styledNode(styles, new Color(153, 204, 255), 90, 20));
    CurvedEdge edge = new CurvedEdge();
    graph.createEdge(first, second, edge);
    // The bend at (0, -60) lies above the line joining the centers at y = 20.
    edge.addPoint(0, -60, null, 1);

    Viewport view = new Viewport(graph);
    // The size fixes the mapping: world (0, 0), the default center, shows at pixel (180, 120).
    view.setSize(360, 240);
    RingOverlay rings = new RingOverlay(view);
    rings.addRings(2, 25);
    rings.setColors(new Color(200, 200, 240), new Color(240, 240, 252));
    rings.setTarget(first);
    view.setBackgroundPainter(rings);

    BufferedImage image = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    view.paint(g);
    g.dispose();
    // The first argument names the output file, else diagram.png in the working directory.
    File out = new File(args.length > 0 ? args[0] : "diagram.png");
    ImageIO.write(image, "png", out);
    System.out.println("wrote " + out);
  }

  private static ConfigFields styledNode(ConfigRegistry2 styles, Color color, double x, double y) {
    ConfigFields node = new ConfigFields();
    // Applied first so the size and colour set below override what the style sets.
    styles.applyConfig(node, "round");
    node.setSize(40, 40);
    node.setPaintColor(color);
    node.setCenter(x, y);
    return node;
  }
}
