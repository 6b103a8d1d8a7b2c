package com.tf.cvcalc.base.format.dlg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A page of the 'Format Cells' dialog box. The constructor loads the page's resources, builds its
 * controls and attaches their listeners, so a new page is ready for use.
 */
public abstract class TabPageBase extends JPanel {

    /** The page's controls by their ids in the .ui resource. */
    private final Hashtable components = new Hashtable();

    private ResourceBundle resources;

    protected TabPageBase() {
        // The controls are placed by the bounds of the .ui resource.
        setLayout(null);
        loadResources();
        initComponents();
        attachListeners();
    }

    /**
     * Loads the page's resources, with loadUI.
     */
    protected abstract void loadResources();

    /**
     * Sets up the controls that loadResources built.
     */
    protected abstract void initComponents();

    /**
     * Attaches the listeners to the controls.
     */
    protected abstract void attachListeners();

    /**
     * Loads the bundle and builds the controls of the .ui resource into this page. Each line of it
     * holds a control: its id, its class, its bounds "x,y,width,height" and, where it does not sit
     * in the page, the id of the control it sits in. Lines starting with '#' are comments. A
     * label takes the bundle string of its id as its text; a JPanel is laid out so that what is
     * added to it fills it.
     */
    protected void loadUI(String uiResource, String bundleName, ClassLoader loader) {
        resources = ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader);
        int width = 0;
        int height = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                loader.getResourceAsStream(uiResource), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\\s+");
                Component component = (Component) Class.forName(fields[1], true, loader)
                        .getDeclaredConstructor().newInstance();
                String[] bounds = fields[2].split(",");
                component.setBounds(Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]),
                        Integer.parseInt(bounds[2]), Integer.parseInt(bounds[3]));
                if (component instanceof JLabel && resources.containsKey(fields[0])) {
                    ((JLabel) component).setText(resources.getString(fields[0]));
                }
                if (component instanceof JPanel) {
                    ((JPanel) component).setLayout(new GridLayout(1, 1));
                }

                Component parent = fields.length > 3 ? findComponent(fields[3]) : this;
                if (parent instanceof JScrollPane) {
                    ((JScrollPane) parent).setViewportView(component);
                } else {
                    ((Container) parent).add(component);
                }
                if (parent == this) {
                    width = Math.max(width, component.getX() + component.getWidth());
                    height = Math.max(height, component.getY() + component.getHeight());
                }
                components.put(fields[0], component);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + uiResource, e);
        }
        // The same margin right and below as the controls keep left and above.
        setPreferredSize(new Dimension(width + 8, height + 8));
    }

    /**
     * Get the control of that id in the .ui resource, or null.
     */
    public Component findComponent(String id) {
        return (Component) components.get(id);
    }

    /**
     * Get the string of that key in the page's bundle.
     */
    public String getString(String key) {
        return resources.getString(key);
    }
}
