package app.path;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.Icon;

/**
 * An enhanced anchor that has onboard graphics.
 */
public class InterfacePort extends Anchor
{
    /**
     * Construct an anchor.
     */
    public InterfacePort()
    {
    }

    /**
     * Construct an anchor.
     */
    public InterfacePort(Icon icon)
    {
        this.icon = icon;
    }

    /**
     * Construct an anchor by copying.
     */
    public InterfacePort(Anchor anchor)
    {
        super(anchor);
        if (anchor instanceof InterfacePort) {
            InterfacePort iport = (InterfacePort) anchor;
            this.icon = iport.icon;
        }
    }

    /**
     * Copy construct this Anchor.
     *
     */
    public Anchor copy() {
        return new InterfacePort(this);
    }

    /**
     * Set the icon.
     *
     * @param icon the icon.
     */
    public void setIcon(Icon icon)
    {
        this.icon = icon;
        fireChanged();
    }

    /**
     * Get the icon.
     *
     * @return the icon.
     */
    public Icon getIcon()
    {
        return icon;
    }

    /**
     * Add the area covered by the icon to the given bounds.
     */
    public void addBounds(Rectangle2D rect, Diagram diagram)
    {
        double w = iconWidth();
        double h = iconHeight();
        double x0 = getX(diagram) - w/2;
        double y0 = getY(diagram) - h/2;

        // Grows rect to cover an icon-sized box centred on this anchor's position in the diagram.
        rect.add(x0, y0);
        rect.add(x0+w, y0+h);
        rect.add(x0, y0+h);
        rect.add(x0+w, y0);
    }

    /**
     * Let the diagram compute the end point of the line from (x0, y0)
     * to (x1, y1), then move that point towards (x1, y1) by the longer
     * side of the icon and remember half of that shift as the icon offset.
     *
     * @param diagram the diagram that computes the end point
     * @param x0 x start point of line
     * @param y0 y start point of line
     * @param x1 end point of line
     * @param y1 end point of line
     * @param dp point to receive coordinates.
     * @return <code>true</code> if the diagram found an end point, false otherwise
     */
    public boolean adjustEndPoint(Diagram diagram, 
            double x0, double y0, double x1, double y1, Point2D dp)
    {
        // Clip first, then push the clipped point towards (x1, y1) by the icon's longer side.
        // Example: 16x8 icon, clip at (0, 0), target (30, 40): d = 50, shift (9.6, 12.8), offset
        // (4.8, 6.4).
        if (diagram.clipLine(x0, y0, x1, y1, dp)) {
            double side = Math.max(iconWidth(), iconHeight());
            double dx = x1 - dp.getX();
            double dy = y1 - dp.getY();
            double d = dx*dx + dy*dy; // Square of length.
            // A zero length means the clip point equals the target, so dividing would fail; the
            // point and the previous offsets stay unchanged.
            if (d > 0.0d) {
                d = Math.sqrt(d);
                // Add a component of dx, dy with magnitude the longest side.
                dx = side*dx/d;
                dy = side*dy/d;

                dp.setLocation(dp.getX() + dx, dp.getY() + dy);

                // Half the shift is stored so that paint and contains, which subtract it, centre
                // the icon midway between the clipped and the moved point.
                offsetX = (float) (dx/2.0);
                offsetY = (float) (dy/2.0);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Paint the icon at the end of the link that this anchor belongs to.
     */
    public void paint(Graphics2D g, Diagram diagram)
    {
        if (icon != null) {
            // The anchor is matched by identity to choose which end of the link it sits on.
            Point2D dp = this == link.getSourceAnchor() ? link.getSourcePoint() : link.getTargetPoint();

            icon.paintIcon(null, g, 
                (int)(dp.getX() - iconWidth()/2 - offsetX), 
                (int)(dp.getY() - iconHeight()/2 - offsetY));

            // With an icon, the plain anchor is drawn on top only when the link shows anchors;
            // without one, it is always drawn.
            if (link.isAnchorShown()) super.paint(g, diagram);
        } else {
            super.paint(g, diagram);
        }
    }

    /**
     * Without an icon, a 1x1 box is used, so bounds and hit tests still cover a unit area.
     */
    double iconWidth()
    {
        return icon != null ? icon.getIconWidth() : 1.0d;
    }

    double iconHeight()
    {
        return icon != null ? icon.getIconHeight() : 1.0d;
    }

    /**
     * Returns true if the interface contains a given point.
     */
    public boolean contains(double x, double y)
    {
        Point2D dp = this == link.getSourceAnchor() ? link.getSourcePoint() : link.getTargetPoint();
        double cx = dp.getX() - offsetX;
        double cy = dp.getY() - offsetY;

        // The test is inclusive on every edge of the icon box centred at the end point minus the
        // offset.
        if (cx - iconWidth()/2 <= x && cx + iconWidth()/2 >= x &&
            cy - iconHeight()/2 <= y && cy + iconHeight()/2 >= y) {
            return true;
        } else if (link.isAnchorShown()) {
            // Falls back to a box of the icon's size around the anchor position.
            Diagram diagram = this == link.getSourceAnchor()
                ? link.getSourceDiagram() : link.getTargetDiagram();

            double dx = getX(diagram);
            double dy = getY(diagram);

            return dx - iconWidth()/2 <= x && dx + iconWidth()/2 >= x &&
                   dy - iconHeight()/2 <= y && dy + iconHeight()/2 >= y;
        }

        return false;
    }

    @Override
    public void writeState(ObjectOutputStream out) throws IOException
    {
        // Version byte; readState accepts only 0 and throws on anything else.
        out.writeByte(0);
        super.writeState(out);
        // Icons that are not Serializable are not written, and reading leaves the field as it was.
        if (icon != null && icon instanceof Serializable) {
            out.writeBoolean(true);
            out.writeObject(icon);
        } else {
            out.writeBoolean(false);
        }
    }

    @Override
    public void readState(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        switch (in.readByte()) {
            case 0:
                super.readState(in);
                if (in.readBoolean()) {
                    icon = (Icon) in.readObject();
                }
                break;
            default: throw new app.io.StreamVersionException();
        }
    }

    @Override
    public String toString()
    {
        return "InterfacePort: (" + getRelativeX() + ',' + getRelativeY() + ')';
    }

    Icon icon = null;
    float offsetX;
    float offsetY;
}
