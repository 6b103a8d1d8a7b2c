import com.tf.cvcalc.base.format.FormatInfo;
import com.tf.cvcalc.base.format.NumberFormatConverter;
import com.tf.cvcalc.base.format.dlg.TabPageFont;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The library's example. It prints the standard form of each format string given as an argument
 * and the local form of that, then shows the Font page of the Format Cells dialog loaded as the
 * dialog loads a cell; OK prints the chosen font.
 */
public class FontPageExample {

    public static void main(String[] args) {
        NumberFormatConverter converter = new NumberFormatConverter();
        for (String format : args) {
            try {
                String standard = converter.toStandardFormat(format);
                System.out.println(format + " -> " + standard + " -> " + converter.toLocalFormat(standard));
            } catch (IllegalArgumentException e) {
                System.out.println(format + ": " + e.getMessage());
            }
        }

        SwingUtilities.invokeLater(() -> {
            TabPageFont page = new TabPageFont();
            page.setFormat(new FormatInfo(new Color[] {
                Color.black, Color.white, Color.red, Color.green, Color.blue, Color.yellow
            }));
            page.setFontName("DejaVu Sans");
            page.setFontStyle(Font.BOLD);
            page.setFontSize("12");
            page.setUnderline((byte) 1);
            page.setColorIndex(2);
            page.setStrikethrough(0);
            page.setSuperscript(0);
            page.setSubscript(0);

            JButton ok = new JButton("OK");
            ok.addActionListener(e -> {
                try {
                    page.validateSize();
                    System.out.println("font " + page.buildFont() + ", color " + page.getColor()
                            + ", changed " + page.isChanged());
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                }
            });

            JFrame frame = new JFrame("Format Cells: Font");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(page, BorderLayout.CENTER);
            frame.add(ok, BorderLayout.SOUTH);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
