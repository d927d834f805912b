// Stand-in for the host platform's image loader: reads the images the JDK reads (PNG, JPEG, GIF, BMP);
// an SVG image it can't read yields null.
package com.intellij.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javax.imageio.ImageIO;

public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    return scaled(ImageIO.read(stream), scale);
  }

  public static Image load(URL url, float scale) throws IOException {
    return scaled(ImageIO.read(url), scale);
  }

  private static Image scaled(java.awt.image.BufferedImage image, float scale) {
    if (image == null || scale == 1.0F) {
      return image;
    }
    return image.getScaledInstance(Math.round(image.getWidth() * scale), Math.round(image.getHeight() * scale), Image.SCALE_SMOOTH);
  }
}
