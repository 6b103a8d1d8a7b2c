package com.tf.cvcalc.base.format.dlg;

import com.tf.common.control.TFCheckBox;
import com.tf.common.control.TFColorChooser;
import com.tf.common.font.FontFactory;
import com.tf.common.layout.LayoutConstraints;
import com.tf.cvcalc.base.format.FontData;
import com.tf.cvcalc.base.format.FormatInfo;
import com.tf.cvcalc.base.util.NumberParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 'font type' property page for the 'Format Cells' dialog box.
 */
public class TabPageFont extends TabPageBase {
    String[] fontNames = new String[4];
    JTextField fontNameField;
    JTextField fontStyleField;
    JTextField fontSizeField;
    JList fontList;
    JList styleList;
    JList sizeList;
    JLabel colorLabel;
    DefaultComboBoxModel underlineModel;
    DefaultListModel fontListModel;
    JComboBox underlineCombo;
    TFColorChooser colorChooser;
    TFCheckBox strikethroughBox;
    TFCheckBox superscriptBox;
    TFCheckBox subscriptBox;
    JCheckBox autoSizeBox;
    private boolean dirty;
    /**
     * The saved* fields are the baseline recorded by the setters when the page is loaded. The
     * is*Changed methods compare the controls against them. An index of -1 means no selection, and
     * checkbox states use 0, 1 or 2.
     */
    String savedUnderline = null;
    int savedFontIndex = -1;
    int savedStyleIndex = -1;
    String savedSize = null;
    int savedColor = -1;
    int savedStrikethrough = 0;
    int savedSuperscript = 0;
    int savedSubscript = 0;

    // the new format of the controls
    FormatInfo currentFormat = null;

    // These four are set by attachListeners, which TabPageBase's constructor calls before the
    // field initialisers run, so they take no initialiser that would clear them again.
    ItemListener superscriptListener;
    ItemListener subscriptListener;
    /**
     * Each of these two listeners is removed from the other control while it writes to that
     * control, so list-to-text and text-to-list syncing cannot call each other in a loop.
     * sizeListEnabled guards the same path.
     */
    ListSelectionListener sizeListListener;
    DocumentListener sizeTextListener;
    boolean sizeListEnabled = true;

    /**
     * Initialize all the UI components.
     */
    protected final void initComponents() {
        // Controls are looked up by their ids in the .ui resource and cast directly. Each id must
        // name a component of the cast type, or a ClassCastException is thrown.
        fontNameField = (JTextField) findComponent("IDC_FORMATCELLS_FONT_FONT_TEXT");
        JScrollPane scrollPane = (JScrollPane) findComponent("IDC_FORMATCELLS_FONT_FONT_PANE");
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        fontList = (JList) findComponent("IDC_FORMATCELLS_FONT_FONT_LIST");
        fontList.setCellRenderer(new DlgCellRenderer());
        fontStyleField = (JTextField) findComponent("IDC_FORMATCELLS_FONT_STYLE_TEXT");
        scrollPane = (JScrollPane) findComponent("IDC_FORMATCELLS_FONT_STYLE_PANE");
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        styleList = (JList) findComponent("IDC_FORMATCELLS_FONT_STYLE_LIST");
        styleList.setCellRenderer(new DlgCellRenderer());
        fontSizeField = (JTextField) findComponent("IDC_FORMATCELLS_FONT_SIZE_TEXT");
        scrollPane = (JScrollPane) findComponent("IDC_FORMATCELLS_FONT_SIZE_PANE");
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        sizeList = (JList) findComponent("IDC_FORMATCELLS_FONT_SIZE_LIST");
        sizeList.setCellRenderer(new DlgCellRenderer());
        underlineCombo = (JComboBox) findComponent("IDS_FORMATCELLS_FONT_UNDERLINE_LIST");
        underlineCombo.setRenderer(new DlgCellRenderer());
        colorChooser = (TFColorChooser) findComponent("IDC_FORMATCELLS_FONT_COLOR_CONTROL");
        colorLabel = (JLabel) findComponent("IDC_FORMATCELLS_FONT_COLOR");
        strikethroughBox = (TFCheckBox) findComponent("IDC_FORMATCELLS_FONT_STRIKETHROUGH");
        superscriptBox = (TFCheckBox) findComponent("IDC_FORMATCELLS_FONT_SUPERSCRIPT");
        subscriptBox = (TFCheckBox) findComponent("IDC_FORMATCELLS_FONT_SUBSCRIPT");

        underlineCombo.setRequestFocusEnabled(false);

        fontNameField.setEditable(false);
        fontStyleField.setEditable(false);
        fontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        populateFontList();
        styleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        styleList.setListData(FontDlgConstants.getStyleNames());
        populateUnderlines(true);
        sizeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // updateSizeSelection maps typed text to a list row by its position in
        // FontDlgConstants.FONT_SIZES, so FontData.SIZE_LIST must hold the same sizes in the same
        // order, or typing a size highlights the wrong row.
        sizeList.setListData(FontData.SIZE_LIST);
        sizeList.revalidate();
        strikethroughBox.setText(getString("IDS_FORMATCELLS_FONT_STRIKETHROUGH"));
        superscriptBox.setText(getString("IDS_FORMATCELLS_FONT_SUPERSCRIPT"));
        subscriptBox.setText(getString("IDS_FORMATCELLS_FONT_SUBSCRIPT"));

        // setting TFColorChooser
        colorChooser.setColorMode(2);
        colorChooser.setDefaultColor(Color.black);
        colorChooser.setAutoColorEnabled(false);
        // The panel is built while currentFormat is still null. setFormat later passes the format
        // to its renderer.
        previewPanel = new TabPageFont$PreviewFontPanel(this);
        JPanel previewContainer = (JPanel) findComponent("IDC_FORMATCELLS_FONT_PREVIEW");
        previewContainer.add(previewPanel, new LayoutConstraints(3));

        autoSizeBox = (JCheckBox) findComponent("IDC_FORMATCELLS_FONT_AUTOSIZE");
        // The box is kept selected but hidden and is reachable only through getAutoSizeBox.
        autoSizeBox.setSelected(true);
        autoSizeBox.setVisible(false);
    }

    public final JCheckBox getAutoSizeBox() {
        return autoSizeBox;
    }

    TabPageFont$PreviewFontPanel previewPanel;

    /**
     * A mutable model is used instead of setListData so setFontName can append names missing from
     * FontData.
     */
    private void populateFontList() {
        fontListModel = new DefaultListModel();
        String[] data = FontData.getFontNames();
        int count = data.length;

        for (int i = 0; i < count; i++) {
            fontListModel.addElement(data[i]);
        }

        fontList.setModel(fontListModel);
    }

    /**
     * Attaches the listeners to the UI components.
     */
    protected final void attachListeners() {
        fontList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent ev) {
                String selectedFont = (String) fontList.getSelectedValue();
                fontNameField.setText(selectedFont);
                previewPanel.repaint();
            }
        });

        underlineCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                previewPanel.repaint();
            }
        });

        colorChooser.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                previewPanel.repaint();
            }
        });

        styleList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent ev) {
                String selectedStyle = (String) styleList.getSelectedValue();
                fontStyleField.setText(selectedStyle);

                previewPanel.repaint();
            }
        });

        // The text listener is detached during setText, so the write does not run
        // updateSizeSelection and reselect the list.
        sizeListListener = new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent ev) {
                if (sizeListEnabled) {
                    String selectedSize = (String) sizeList.getSelectedValue();
                    fontSizeField.getDocument().removeDocumentListener(sizeTextListener);
                    fontSizeField.setText(selectedSize);
                    fontSizeField.getDocument().addDocumentListener(sizeTextListener);
                    previewPanel.repaint();
                }
            }
        };

        sizeTextListener = new DocumentListener() {
            public void removeUpdate(DocumentEvent e) {
                updateSizeSelection();
            }

            public void insertUpdate(DocumentEvent e) {
                updateSizeSelection();
            }

            public void changedUpdate(DocumentEvent e) {
                // n/a
            }

            // Selects the row whose FONT_SIZES entry equals the typed value. For example, "12"
            // selects the row holding 12. A number not in the table leaves the old selection.
            // Empty text, "10.5" and values above 32767 throw NumberFormatException and clear the
            // selection.
            public void updateSizeSelection() {
                sizeList.removeListSelectionListener(sizeListListener);
                sizeListEnabled = false;

                try {
                    String text = fontSizeField.getText();
                    if (text == null) {
                        sizeList.clearSelection();
                        return;
                    }

                    short[] sizes = FontDlgConstants.FONT_SIZES;
                    short size = Short.parseShort(text);
                    for (int i = 0; i < sizes.length; i++) {
                        if (sizes[i] == size) {
                            sizeList.setSelectedIndex(i);
                            sizeList.ensureIndexIsVisible(i);
                            break;
                        }
                    }
                } catch (NumberFormatException nfe) {
                    sizeList.clearSelection();
                } finally {
                    // restore the size list listener and refresh the preview
                    sizeList.addListSelectionListener(sizeListListener);
                    sizeListEnabled = true;
                    previewPanel.repaint();
                }
            }
        };

        sizeList.addListSelectionListener(sizeListListener);
        fontSizeField.getDocument().addDocumentListener(sizeTextListener);
        fontSizeField.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                char ch = e.getKeyChar();
                // Typed characters other than digits and backspace are blanked, so a decimal point
                // cannot be typed. Only key typing is filtered. Text set through the document, as
                // setFontSize does, is not.
                if (ch < '0' || ch > '9') {
                    if (ch != KeyEvent.VK_BACK_SPACE) {
                        e.setKeyChar((char) 0);
                    }
                }
            }

            public void keyPressed(KeyEvent ev) {
                // keyPressed delegates so the range check runs on both press and release.
                keyReleased(ev);
            }

            public void keyReleased(KeyEvent e) {
                String sizeText = fontSizeField.getText();

                try {
                    // validate that the size is between minimum and maximum sizes
                    // currently: 1-409
                    NumberParser parser = new NumberParser();
                    // Out-of-range or unparsable text is only selected, not cleared, so the next
                    // keystroke replaces it. The range 1 to 409 is the same as in validateSize and
                    // the preview.
                    double size = parser.parse(sizeText);
                    if (size < 1 || size > 409) {
                        fontSizeField.selectAll();
                    }
                } catch (Exception ex) {
                    // invalid string.
                    fontSizeField.selectAll();
                }
            }
        });

        strikethroughBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                previewPanel.repaint();
            }
        });

        superscriptListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Normally, checking superscript clears subscript. If the page was loaded with
                // superscript indeterminate (2) and subscript is checked, superscript is put back
                // to 2 and subscript to 0.
                if (savedSuperscript != 2) {
                    if (superscriptBox.getState() == 1) {
                        subscriptBox.setState(0);
                    }
                } else {
                    if (subscriptBox.getState() == 1) {
                        superscriptBox.removeItemListener(superscriptListener);
                        subscriptBox.removeItemListener(subscriptListener);
                        superscriptBox.setState(2);
                        subscriptBox.setState(0);
                        superscriptBox.addItemListener(superscriptListener);
                        subscriptBox.addItemListener(subscriptListener);
                    }
                }
                previewPanel.repaint();
            }
        };
        superscriptBox.addItemListener(superscriptListener);

        subscriptListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Checking subscript clears superscript, so the two are never both selected.
                // Unchecking subscript leaves superscript as it is.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    superscriptBox.removeItemListener(superscriptListener);
                    superscriptBox.setState(0);
                    superscriptBox.addItemListener(superscriptListener);
                }
                previewPanel.repaint();
            }
        };
        subscriptBox.addItemListener(subscriptListener);
    }

    /**
     * Ensure the correct selections are visible.
     */
    public void ensureSelectionVisible() {
        // With nothing selected the index is -1 and the list does not scroll.
        fontList.ensureIndexIsVisible(fontList.getSelectedIndex());
        sizeList.ensureIndexIsVisible(sizeList.getSelectedIndex());
        styleList.ensureIndexIsVisible(styleList.getSelectedIndex());
    }

    /**
     * Loads the resources.
     */
    protected final void loadResources() {
        loadUI("com/tf/cvcalc/base/format/dlg/resources/TabPageFont.ui",
                "com.tf.cvcalc.base.format.dlg.resources.FontDlgResource", getClass().getClassLoader());
    }

    /**
     * Getter for the colorChooser.
     */
    public final TFColorChooser getColorChooser() {
        return colorChooser;
    }

    /**
     * Sets the color controls visible or invisible.
     * 
     * @param visible
     */
    public final void setColorVisible(boolean visible) {
        colorLabel.setVisible(visible);
        colorChooser.setVisible(visible);
    }

    /**
     * Initialize the list of underline types for the combo box.
     * 
     * @param useAll True to populate all of the types, false just a subset.
     */
    public void populateUnderlines(boolean useAll) {
        final String[] UNDERLINE_TYPE = FontDlgConstants.getUnderlineNames();

        if (underlineModel == null) {
            underlineModel = new DefaultComboBoxModel();
        }
        underlineModel.removeAllElements();

        // Five underline names with useAll, else the first three. The model is emptied before
        // refilling, so repeated calls do not add duplicates.
        int maxNum = (useAll) ? 5 : 3;
        for (int u = 0; u < maxNum; u++) {
            underlineModel.addElement(UNDERLINE_TYPE[u]);
        }

        underlineCombo.setModel(underlineModel);
    }

    private void reset() {
    }

    /**
     * Check if the font has been changed.
     * 
     * @return True if the font has changed, false otherwise.
     */
    public boolean isFontNameChanged() {
        // -1 on both sides, meaning no font loaded and none chosen, counts as unchanged.
        int curFont = fontList.getSelectedIndex();
        return savedFontIndex != curFont;
    }

    /**
     * Check if the style has been changed.
     * 
     * @return True if the style has changed, false otherwise.
     */
    public boolean isStyleChanged() {
        int curStyle = styleList.getSelectedIndex();
        return savedStyleIndex != curStyle;
    }

    /**
     * Check if the size has been changed.
     * 
     * @return True if the size has changed, false otherwise.
     */
    public boolean isSizeChanged() {
        final String sizeText = fontSizeField.getText();
        // Empty text never counts as a change. savedSize is null until setFontSize runs, so this
        // needs setFontSize to have been called first. For example, a size loaded as "0" gives a
        // baseline of "", and typing "11" counts as a change.
        if (!sizeText.equals("") && !savedSize.equals(sizeText)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the underline has been changed.
     * 
     * @return True if the underline has changed, false otherwise.
     */
    public boolean isUnderlineChanged() {
        if (savedUnderline == null)
            return underlineCombo.getSelectedItem() != null;
        return !savedUnderline.equals(underlineCombo.getSelectedItem());
    }

    /**
     * Check if the color has been changed.
     * 
     * @return True if the color has changed, false otherwise.
     */
    public boolean isColorChanged() {
        // Colors are compared by palette index, not by Color value.
        int curColor = getColorIndex();
        return savedColor != curColor;
    }

    /**
     * Check if the strikethrough has been changed.
     * 
     * @return True if the strikethrough has changed, false otherwise.
     */
    public boolean isStrikethroughChanged() {
        // This is a three-state comparison. For example, loaded as 2 (mixed) and still 2 counts as
        // unchanged.
        return savedStrikethrough != strikethroughBox.getState();
    }

    /**
     * Check if the superscript has been changed.
     * 
     * @return True if the superscript has changed, false otherwise.
     */
    public boolean isSuperscriptChanged() {
        return savedSuperscript != superscriptBox.getState();
    }

    /**
     * Check if the subscript has been changed.
     * 
     * @return True if the subscript has changed, false otherwise.
     */
    public boolean isSubscriptChanged() {
        return savedSubscript != subscriptBox.getState();
    }

    /**
     * Check if any of the settings have been changed.
     * 
     * @return True if a setting has changed, false otherwise.
     */
    public final boolean isChanged() {
        return isFontNameChanged() || isStyleChanged() || isSizeChanged() || isUnderlineChanged()
                || isColorChanged() || isStrikethroughChanged() || isSuperscriptChanged() || isSubscriptChanged();
    }

    /**
     * Set the strikethrough's state.
     * 
     * @param state 0=unselected, 1=selected, 2=indeterminate
     */
    public void setStrikethrough(int state) {
        // Setting a state also makes it the baseline for the matching is*Changed check.
        strikethroughBox.setState(state);
        savedStrikethrough = state;
    }

    /**
     * Set the superscript's state.
     * 
     * @param state 0=unselected, 1=selected, 2=indeterminate
     */
    public void setSuperscript(int state) {
        superscriptBox.setState(state);
        savedSuperscript = state;
    }

    /**
     * Set the subscript's state.
     * 
     * @param state 0=unselected, 1=selected, 2=indeterminate
     */
    public void setSubscript(int state) {
        subscriptBox.setState(state);
        savedSubscript = state;
    }

    /**
     * Get the selected color.
     * 
     * @return The color.
     */
    public Color getColor() {
        Color color = colorChooser.getSelectedColor();
        // With no selection the color falls back to black, the chooser's default.
        return color == null ? Color.black : color;
    }

    /**
     * Toggles the color controls.
     * 
     * @param show True to show the controls, false otherwise.
     */
    public void showColorControls(boolean show) {
        colorLabel.setVisible(show);
        colorChooser.setVisible(show);
    }

    /**
     * Get the index of the color chooser.
     * 
     * @return The index.
     */
    public int getColorIndex() {
        return colorChooser.getSelectedColorIndex();
    }

    /**
     * Set a color for the color chooser.
     * 
     * @param idx
     */
    public void setColorIndex(int idx) {
        savedColor = idx;
        colorChooser.setSelectedColorIndex(idx);
    }

    /**
     * format must not be null. It supplies the palette that the color indices refer to and the
     * format the preview renderer draws with. Until this is called the preview draws only its
     * background.
     */
    public final void setFormat(FormatInfo format) {
        currentFormat = format;

        colorChooser.setColorPalette(currentFormat.getColorPalette());
        previewPanel.getRenderer().setFormat(currentFormat);
    }

    public final FormatInfo getFormat() {
        return currentFormat;
    }

    /**
     * Set a color for the color chooser.
     * 
     * @param color
     */
    public void setColor(Color color) {
        // This sets only the chooser's background, not its selection. The baseline is re-read from
        // whatever index the chooser already holds.
        colorChooser.setBackground(color);
        savedColor = colorChooser.getSelectedColorIndex();
    }

    /**
     * Get the selected font.
     * 
     * @return The font.
     */
    public Font getFont() {
        return buildFont();
    }

    /**
     * Accessor for the currently selected font name.
     * 
     * @return font name
     */
    public String getFontName() {
        // null before the list exists or when nothing is selected.
        return fontList != null ? (String) fontList.getSelectedValue() : null;
    }

    /**
     * Sets the current font name.
     * 
     * @param name
     */
    public void setFontName(String name) {
        try {
            if (name == null) {
                fontList.clearSelection();
            } else {
                // An unknown name is appended so it can still be selected. The baseline index is
                // read afterwards, and even after a swallowed exception, so it always reflects the
                // list's final state.
                if (!containsFontName(name)) {
                    fontListModel.addElement(name);
                }
                fontList.setSelectedValue(name, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        savedFontIndex = fontList.getSelectedIndex();
    }

    private boolean containsFontName(String name) {
        int size = fontListModel.getSize();
        for (int i = 0; i < size; ++i) {
            // The match is exact and case-sensitive.
            if (name.equals(fontListModel.getElementAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the selected style. e.g. Font.PLAIN
     * 
     * @return The style.
     */
    public int getFontStyle() {
        // Index order is 0 plain, 1 italic, 2 bold, 3 bold italic, and must match the order of
        // FontDlgConstants.getStyleNames() and setFontStyle. With nothing selected the style is
        // PLAIN.
        switch (styleList.getSelectedIndex()) {
            case 0:
                return Font.PLAIN;
            case 1:
                return Font.ITALIC;
            case 2:
                return Font.BOLD;
            case 3:
                return Font.BOLD | Font.ITALIC;
            default:
                return Font.PLAIN;
        }
    }

    /**
     * Set the style using the Font attribute. e.g. Font.PLAIN
     * 
     * @param style
     */
    public void setFontStyle(int style) {
        // -1 clears the style selection. A value matching no case leaves the previous selection,
        // and the baseline is still taken from the list.
        if (style == -1) {
            styleList.clearSelection();
        } else {
            switch (style) {
                case Font.PLAIN:
                    styleList.setSelectedIndex(0);
                    break;
                case Font.BOLD:
                    styleList.setSelectedIndex(2);
                    break;
                case Font.ITALIC:
                    styleList.setSelectedIndex(1);
                    break;
                case Font.BOLD | Font.ITALIC:
                    styleList.setSelectedIndex(3);
                    break;
            }
        }
        savedStyleIndex = styleList.getSelectedIndex();
    }

    /**
     * Get the size of the font.
     * 
     * @return The size.
     */
    public float getFontSize() {
        float size;
        try {
            NumberParser parser = new NumberParser();
            size = (float) parser.parse(fontSizeField.getText());
        } catch (Exception ex) {
            // Unparsable size text falls back to 2.
            size = 2f;
        }
        return size;
    }

    public final String getSizeText() {
        return fontSizeField.getText();
    }

    /**
     * Sets the font size.
     * 
     * @param size
     */
    public void setFontSize(String size) {
        // "0" means no single size: the list is cleared, the baseline becomes "" and the field
        // text is left alone. Otherwise selecting the list value also writes the field through
        // sizeListListener, and setText repeats it for values not in the list. size must not be
        // null.
        if (size.equals("0")) {
            sizeList.clearSelection();
            savedSize = "";
        } else {
            try {
                sizeList.setSelectedValue(size, true);
                fontSizeField.setText(size);
                savedSize = size;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Build the font to represent the settings.
     * 
     * @return the new font
     */
    public Font buildFont() {
        String font = getFontName();
        if (font == null) {
            return null;
        }

        // The size is rounded to a whole point, e.g. 10.5 becomes 11. With no font selected there
        // is no font and the result is null.
        return FontFactory.getFont(font, getFontStyle(), Math.round(getFontSize()));
    }

    /**
     * Get the selected index of the underline combo box.
     * 
     * @return The index.
     */
    public int getUnderlineIndex() {
        return underlineCombo.getSelectedIndex();
    }

    /**
     * Set the selected index of the underline combo box.
     * 
     * @param value The index.
     */
    public void setUnderlineIndex(int value) {
        underlineCombo.setSelectedIndex(value);
    }

    /**
     * Set the selected index of the underline combo box by constant identifier.
     * 
     * @param value The constant identifier.
     */
    public void setUnderline(byte value) {
        // Maps the underline codes 0, 1, 2, 33 and 34 to combo rows 0 to 4, the reverse of
        // PreviewFontPanel.getUnderlineType. Any other code gives -1, which clears the selection.
        // Rows 3 and 4 exist only after populateUnderlines(true).
        int index = -1;

        switch (value) {
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 33:
                index = 3;
                break;
            case 34:
                index = 4;
                break;
            case 0:
                index = 0;
                break;
        }
        underlineCombo.setSelectedIndex(index);
        // The baseline is the displayed name, so isUnderlineChanged compares strings, not codes.
        savedUnderline = (String) underlineCombo.getSelectedItem();
    }

    /**
     * Sets the selected state of the strikethrough checkbox.
     * 
     * @param selected
     */
    public void setStrikethroughSelected(boolean selected) {
        // Unlike setStrikethrough, this leaves the baseline alone, so a later change check
        // compares against the earlier state.
        strikethroughBox.setSelected(selected);
    }

    /**
     * Getter for the strikethrough state.
     * 
     * @return Gets the state.
     */
    public int getStrikethroughState() {
        return strikethroughBox.getState();
    }

    /**
     * Getter for the state of the strikethrough checkbox.
     * 
     * @return The state.
     */
    public boolean isStrikethroughSelected() {
        return strikethroughBox.isSelected();
    }

    /**
     * Sets the state of the superscript checkbox.
     * 
     * @param selected The state.
     */
    public void setSuperscriptSelected(boolean selected) {
        superscriptBox.setSelected(selected);
    }

    /**
     * Getter for the superscript state.
     * 
     * @return Gets the state.
     */
    public int getSuperscriptState() {
        return superscriptBox.getState();
    }

    /**
     * Getter for the state of the superscript checkbox.
     * 
     * @return The state.
     */
    public boolean isSuperscriptSelected() {
        return superscriptBox.isSelected();
    }

    /**
     * Sets the state of the subscript checkbox.
     * 
     * @param selected The state.
     */
    public void setSubscriptSelected(boolean selected) {
        subscriptBox.setSelected(selected);
    }

    /**
     * Getter for the subscript state.
     * 
     * @return Gets the state.
     */
    public int getSubscriptState() {
        return subscriptBox.getState();
    }

    /**
     * Getter for the state of the subscript checkbox.
     * 
     * @return The state.
     */
    public boolean isSubscriptSelected() {
        return subscriptBox.isSelected();
    }

    /**
     * Marks the dirty determination.
     * 
     * @param dirty the dirty to set
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Obtains the dirty determination.
     * 
     * @return the dirty
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Empty text is accepted and means the size is left as it is, consistent with isSizeChanged.
     * The range is inclusive: "409" passes and "410" throws with message 0.
     */
    public final void validateSize() throws Exception {
        final String sizeText = getSizeText();
        boolean exc = false;

        try {
            if (sizeText.equals("")) {
                return;
            }
            NumberParser parser = new NumberParser();
            double size = parser.parse(sizeText);

            if (size < 1 || size > 409) {
                exc = true;
            }
        } catch (NumberFormatException ex) {
            // invalid string.
            exc = true;
        }
        if (exc) {
            // validation failed
            throw new Exception(FontDlgConstants.getMessage(0));
        }
    }
} // TabPageFont
