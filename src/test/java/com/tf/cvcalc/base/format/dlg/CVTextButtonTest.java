/*
 * Checks CVTextButton, a panel pairing a text field with a button. A click on the button must
 * reach each registered listener once, with the panel as the event source. Adding one listener
 * twice still gives one call per click, and a removed listener hears nothing more. Text, editable
 * and enabled settings made on the panel must show up on its field and button.
 */
package com.tf.cvcalc.base.format.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.tf.cvcalc.base.format.dlg.event.CVTextButtonEvent;
import com.tf.cvcalc.base.format.dlg.event.CVTextButtonListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CVTextButtonTest {

    /**
     * Keeps the source of every event it receives, in order, so a test can count calls per click
     * and check who sent them.
     */
    static class Recorder implements CVTextButtonListener {
        final List<Object> sources = new ArrayList<Object>();

        public void buttonPressed(CVTextButtonEvent e) {
            sources.add(e.getSource());
        }
    }

    @Test
    public void pressTellsEachListenerOnceWithThePanelAsSource() {
        // Built with MAX_ICON, the button is expected to carry an icon.
        CVTextButton panel = new CVTextButton(CVTextButton.MAX_ICON);
        assertNotNull(panel.getButton().getIcon());
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        panel.addListener(first);
        // first is added twice on purpose; the counts below expect one call per click, so a
        // duplicate add must not double the notification.
        panel.addListener(first);
        panel.addListener(second);

        // doClick runs the button's press as a user click would, so listeners are called before
        // the assertions run.
        panel.getButton().doClick();
        assertEquals(1, first.sources.size());
        assertSame(panel, first.sources.get(0));
        assertEquals(1, second.sources.size());

        // One removal takes first off entirely despite the two adds: it stays at one call while
        // second goes on to two.
        panel.removeListener(first);
        panel.getButton().doClick();
        assertEquals(1, first.sources.size());
        assertEquals(2, second.sources.size());
    }

    @Test
    public void textEditableAndEnabledReachTheField() {
        CVTextButton panel = new CVTextButton();
        panel.setText("12");
        panel.setEditable(false);
        // Disabling the panel is expected to disable both the field and the button.
        panel.setEnabled(false);
        assertEquals("12", panel.getTextField().getText());
        assertFalse(panel.getTextField().isEditable());
        assertFalse(panel.getTextField().isEnabled());
        assertFalse(panel.getButton().isEnabled());
    }
}
