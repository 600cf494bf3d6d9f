/*
 * Runs SkyApplet through the applet lifecycle without a browser: started hands it parameters
 * through a stub and calls init and start as a host would. The tests read the place built from
 * those parameters and the content pane's components after start, stop, destroy and a second
 * start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import org.junit.Test;

// Needs a display (xvfb-run): a JApplet cannot be created headless.
public class SkyAppletTest {

   static SkyApplet started(String... params) {
      Map<String, String> map = new HashMap<>();
      // Takes params as name, value pairs; an odd count throws at params[i + 1], and a repeated
      // name keeps its last value.
      for (int i = 0; i < params.length; i += 2) map.put(params[i], params[i + 1]);
      SkyApplet applet = new SkyApplet();
      applet.setStub(new AppletStub() {
         public boolean isActive() { return true; }
         public URL getDocumentBase() { return null; }
         public URL getCodeBase() { return null; }
         // Unlisted names give null, as from a page without that parameter.
         public String getParameter(String name) { return map.get(name); }
         public AppletContext getAppletContext() { return null; }
         public void appletResize(int width, int height) { }
      });
      applet.init();
      applet.start();
      return applet;
   }

   @Test
   public void start_builds_the_place_and_destroy_removes_panel_and_controls() {
      SkyApplet applet = started("lat", "51.5", "longit", "-0.12", "place", "London");
      assertEquals(51.5, applet.panel.place.lat, 1e-9);
      // The -0.12 degrees given comes back as 0.008, which is -0.12 divided by -15.
      assertEquals(0.008, applet.panel.place.longit, 1e-9);
      assertEquals("London", applet.panel.place.name);
      List<?> held = Arrays.asList(applet.getContentPane().getComponents());
      assertTrue(held.contains(applet.panel) && held.contains(applet.controls));
      applet.stop();
      applet.destroy();
      held = Arrays.asList(applet.getContentPane().getComponents());
      assertFalse(held.contains(applet.panel) || held.contains(applet.controls));

      // An unparsable latitude, a longitude past 180 and a 35-character name together are expected
      // to leave the Stanford default place.
      applet = started("lat", "abc", "longit", "200", "place", "A name of thirty or more characters");
      assertEquals(37.43, applet.panel.place.lat, 1e-9);
      assertEquals(8.144, applet.panel.place.longit, 1e-9);
      assertEquals("Stanford, CA", applet.panel.place.name);
      applet.stop();
   }

   @Test
   public void start_after_stop_replaces_panel_and_controls() {
      SkyApplet applet = started("lat", "51.5", "longit", "-0.12", "place", "London");
      JFrame frame = new JFrame();
      frame.add(applet);
      frame.addNotify(); // displayable, as in a host, so that layout runs
      frame.setSize(500, 360);
      // Laying out before stop means the width checks below show that the second start lays out
      // its new panel as well.
      frame.validate();
      applet.stop();
      applet.start();
      List<?> held = Arrays.asList(applet.getContentPane().getComponents());
      assertEquals(Arrays.asList(applet.panel, applet.controls), held);
      assertTrue(applet.panel.getWidth() > 0);
      assertEquals(applet.getContentPane().getWidth(), applet.panel.getWidth());
      applet.stop();
      frame.dispose();
   }
}
