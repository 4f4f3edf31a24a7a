/*
 * Checks the description pages reachable from a utrka window. The popup menu on playpause must
 * hold exactly two items, and clicking each one must open a showing JFrame of 558 by 349 whose
 * title matches the item text. The text view is read from the scroll pane that is the page's first
 * content component. Windows of every kind are disposed after each test.
 */
package melvovia;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class DescriptionPagesTest {
  @After
  public void disposeWindows() throws Exception {
    SwingUtilities.invokeAndWait(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  @Test
  public void eachPageIsOfferedOnTheMainWindowAndOpensWithItsTitle() throws Exception {
    utrka model = new utrka(new String[0]);
    JPopupMenu menu = model._view.playpause.getComponentPopupMenu();
    assertEquals(2, menu.getComponentCount());
    String[] titles = { "Utrka", "O programu" };
    for (int i = 0; i < titles.length; i++) {
      JMenuItem item = (JMenuItem) menu.getComponent(i);
      assertEquals(titles[i], item.getText());
      SwingUtilities.invokeAndWait(item::doClick);
      JFrame page = null;
      for (Window window : Window.getWindows()) {
        if (window instanceof JFrame && window.isShowing() && titles[i].equals(((JFrame) window).getTitle())) page = (JFrame) window;
      }
      assertEquals(new Dimension(558, 349), page.getSize());
      JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
      String shown = "";
      // The document is polled every 50 ms for up to ten seconds, because its text can arrive
      // after the frame is shown.
      for (long end = System.currentTimeMillis() + 10000; !shown.contains(titles[i]) && System.currentTimeMillis() < end; Thread.sleep(50)) {
        shown = text.getDocument().getText(0, text.getDocument().getLength());
      }
      assertTrue(shown, shown.contains(titles[i]));
    }
  }
}
