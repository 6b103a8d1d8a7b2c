package com.tf.cvcalc.base.format.dlg;

import javax.swing.DefaultListCellRenderer;

/**
 * The cell renderer of the lists and combo boxes of the dialog's pages.
 */
public class DlgCellRenderer extends DefaultListCellRenderer {
}
