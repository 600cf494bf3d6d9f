// Stands in for the applet host, which JDK 17 no longer ships: it hands SkyApplet the applet
// parameters given as name=value arguments, shows it in a window, calls init() and start(), and
// stop() and destroy() when the window closes.
// Run: java -cp target/classes examples/SkyAppletViewer.java lat=51.5 longit=-0.12 place=London
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class SkyAppletViewer {
   public static void main(String[] args) {
      Map<String, String> params = new HashMap<>();
      for (String arg : args) {
         int eq = arg.indexOf('=');
         if (eq > 0) params.put(arg.substring(0, eq), arg.substring(eq + 1));
      }
      SkyApplet applet = new SkyApplet();
      applet.setStub(new AppletStub() {
         public boolean isActive() { return true; }
         public URL getDocumentBase() { return null; }
         public URL getCodeBase() { return null; }
         // null for a parameter that was not given
         public String getParameter(String name) { return params.get(name); }
         public AppletContext getAppletContext() { return null; }
         public void appletResize(int width, int height) { }
      });
      JFrame frame = new JFrame(applet.getAppletInfo());
      frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            applet.stop();
            applet.destroy();
            frame.dispose();
            System.exit(0);
         }
      });
      frame.add(applet);
      frame.setSize(500, 360);
      applet.init();
      applet.start();
      frame.setVisible(true);
   }
}
