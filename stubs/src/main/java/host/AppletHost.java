/* Stand-in for a browser's applet host, which Java 17 doesn't have, written from this project's applets. */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Starts an applet in a frame: a stub whose code base is the current folder, init() and start();
 * closing the frame calls stop() and destroy().
 * Usage: java -cp ... host.AppletHost APPLET_CLASS
 */
public class AppletHost {
  private AppletHost() { }

  public static void main(String[] args) throws Exception {
    start(args[0]);
  }

  /** The frame that holds the started applet. */
  public static JFrame start(String appletClass) throws Exception {
    Applet applet = (Applet) Class.forName(appletClass).getDeclaredConstructor().newInstance();
    URL codeBase = new File(".").getCanonicalFile().toURI().toURL();
    JFrame frame = new JFrame(appletClass);
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { frame.setSize(width, height); }
    });
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.add(applet);
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
    return frame;
  }
}
