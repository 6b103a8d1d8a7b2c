/*
 * Combines a text field and a small icon button in one bordered panel that is its own layout
 * manager. A button click reaches actionPerformed, which calls fireEvent. fireEvent copies the
 * CVTextButtonListener list under the panel's lock and calls buttonPressed on each listener with
 * one shared event. Text, editability, enabling and focus calls are forwarded to the inner text
 * field.
 */
package com.tf.cvcalc.base.format.dlg;

import com.tf.common.swing.IconLoader;
import com.tf.cvcalc.base.format.dlg.event.CVTextButtonEvent;
import com.tf.cvcalc.base.format.dlg.event.CVTextButtonListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CVTextButton extends JPanel
    implements ActionListener, LayoutManager, SwingConstants
{
    private TextEditField      textField;

    private IconButton button;

    private boolean    active = true;

    private char       mnemonic;

    public static final int MIN_ICON     = 0,
            MAX_ICON     = 1;

    final Icon         minIcon          =
                                            IconLoader.loadIcon("com/tf/cvcalc/base/format/dlg/images/min.gif",
                                                    getClass()), maxIcon =
        IconLoader.loadIcon("com/tf/cvcalc/base/format/dlg/images/max.gif", getClass());

    /**
     * Holds CVTextButtonListener instances; it is changed only in methods synchronized on this
     * panel, and fireEvent takes the same lock while copying it.
     */
    Vector             listeners        = new Vector();

    public CVTextButton() {
        this(MIN_ICON);
    }

    public CVTextButton(int iconType) {
        setSize(105, 18);
        setLayout(this);
        setBorder(BorderFactory.createLineBorder(Color.gray));
        setBackground(Color.white);
        
        textField = new TextEditField(this);
        Icon icon = null;
        // Any iconType other than MIN_ICON or MAX_ICON leaves icon null when the button is built.
        if (iconType == MIN_ICON) {
            icon = minIcon;
        } else if (iconType == MAX_ICON) {
            icon = maxIcon;
        }
        button = new IconButton(icon);

        button.setMargin(new Insets(1, 0, 1, 1));
        // Clicking the button therefore does not take focus away from the text field.
        button.setRequestFocusEnabled(false);
        button.addActionListener(this);
        // Adding the button first gives it the lower child index, which Swing paints on top, so it
        // covers the one-pixel overlap with the field.
        add(button);
        add(textField);
    }

    public void requestFocus() {
        textField.requestFocus();
    }

    /**
     * Disabling reaches both children as well as the panel, and final keeps subclasses from
     * overriding this forwarding.
     */
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
        textField.setEnabled(enabled);
    }

    public String getText() {
        return textField.getText();
    }

    public void setText(String text) {
        textField.setText(text);
    }

    /**
     * 필드가 편집 가능한지 여부를 알아낸다.
     * 
     * @return 편집 가능하면 true, 아니면 false 
     */
    public boolean isEditable() {
        return textField.isEditable();
    }

    /**
     * 필드의 편집 가능여부를 설정한다.
     *      
     * @param b 편집 가능하면 true, 아니면 false
     */
    public void setEditable(boolean b) {
        textField.setEditable(b);
    }
    
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == button)
            fireEvent(this);
    }

    public void addLayoutComponent(String name, Component com) {
    }

    public void removeLayoutComponent(Component com) {
    }

    /**
     * The content size is a fixed 105 by 18 plus the border insets; the one-pixel line border
     * makes it 107 by 20.
     */
    public Dimension preferredLayoutSize(Container parent) {
        return new Dimension(getInsets().left + getInsets().right + 105,
                getInsets().top + getInsets().bottom + 18);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    /**
     * The button takes the rightmost 20 pixels and the field runs one pixel under it; at width 105
     * the button spans x 85 to 104 and the field spans x 0 to 85.
     */
    public void layoutContainer(Container con) {
        button.setBounds(getWidth() - 20, 0, 20, getHeight());
        textField.setBounds(0, 0, getWidth() - 19, getHeight());
    }

    public synchronized void addListener(CVTextButtonListener listener)
    {
        if (listeners.contains(listener)) return;
        listeners.addElement(listener);
    }

    public synchronized void removeListener(CVTextButtonListener listener)
    {
        listeners.removeElement(listener);
    }

    void fireEvent(Object source) {
        Vector listeners;
        synchronized (this) {
            // Dispatching from a copy lets listeners add or remove themselves inside buttonPressed
            // without disturbing the loop, and the lock is not held while listener code runs.
            listeners = (Vector)this.listeners.clone();
        }

        int lsize = listeners.size();

        if (lsize == 0) return;

        CVTextButtonEvent event = new CVTextButtonEvent(source);

        for (int i = 0; i < lsize; i++) {
            ((CVTextButtonListener)listeners.elementAt(i)).buttonPressed(event);
        }
    }
    
    public JTextField getTextField() {
        return textField; 
    }
    
    public JButton getButton() {
        return button;
    }
}
