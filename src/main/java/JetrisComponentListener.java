/*
 * Copies a component's screen position into the component itself when it implements
 * LocationSizeListener, and on resize its size as well; other components are ignored. JetrisFrame
 * registers this listener so that its writeConfig can save the last bounds.
 */
import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class JetrisComponentListener extends ComponentAdapter {

    public void componentMoved(ComponentEvent e) {
        Component c = e.getComponent();
        if (c instanceof LocationSizeListener) {
            ((LocationSizeListener) c).setX(c.getLocation().x);
            ((LocationSizeListener) c).setY(c.getLocation().y);
        }
    }

    /**
     * A resize can also shift the origin, so the location is recorded here too and not only in
     * componentMoved.
     */
    public void componentResized(ComponentEvent e) {
        Component c = e.getComponent();
        if (c instanceof LocationSizeListener) {
            ((LocationSizeListener) c).setX(c.getLocation().x);
            ((LocationSizeListener) c).setY(c.getLocation().y);
            ((LocationSizeListener) c).setWidth(c.getSize().width);
            ((LocationSizeListener) c).setHeight(c.getSize().height);
        }
    }    
}
