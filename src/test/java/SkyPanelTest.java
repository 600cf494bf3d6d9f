/*
 * Paints a SkyPanel into an off-screen image through DebugGraphics and checks the drawing calls in
 * the text log it writes. equator_at picks a longitude that sets the local hour the test needs, so
 * the disk's day and night colours can be checked at any real time.
 */
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.regex.Pattern;

import javax.swing.DebugGraphics;

import org.junit.Test;

public class SkyPanelTest {

   // Paints a SkyPanel for the place and returns DebugGraphics' log of every call.
   static String paint_log(Place place, int sblat) {
      SkyPanel panel = new SkyPanel(place);
      panel.sblat = sblat;
      panel.setSize(500, 360);
      BufferedImage image = new BufferedImage(500, 360, BufferedImage.TYPE_INT_RGB);
      ByteArrayOutputStream log = new ByteArrayOutputStream();
      // The log stream is static and shared by every DebugGraphics, so paint_log calls must not
      // overlap.
      DebugGraphics.setLogStream(new PrintStream(log, true));
      DebugGraphics g = new DebugGraphics(image.createGraphics());
      g.setDebugOptions(DebugGraphics.LOG_OPTION);
      panel.paintComponent(g);
      return log.toString();
   }

   // An equator Place whose local mean time is now the given hour.
   static Place equator_at(int hour) {
      ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
      // Local mean time is UTC plus longit/15 hours; at 09:30 UTC, hour 12 gives (12 - 9 - 0.5) *
      // 15 = 37.5.
      double longit = (hour - now.getHour() - now.getMinute()/60.0)*15.0;
      // Folds the result into -180..180: at 23:00 UTC, hour 0 gives -345, then 15.
      if(longit > 180.0) longit -= 360.0;
      if(longit < -180.0) longit += 360.0;
      Place place = new Place();
      place.ParamParse("0", Double.toString(longit), "Equator");
      return place;
   }

   static boolean disk_painted(String log, String color) {
      // (?s) lets .* cross lines; the colour must be set just before the oval is filled, with at
      // most one other token between the two.
      return log.matches("(?s).*Setting color: java.awt.Color\\[" + color + "\\]\\s+\\S*\\s*Filling oval: "
         + "java.awt.Rectangle\\[x=150,y=0,width=180,height=180\\].*");
   }

   @Test
   public void paints_text_and_the_disk_by_day_and_by_night() {
      String day = paint_log(equator_at(12), 0);
      for (String s : new String[] {"Equator", "Lat:", "Longit:", "Sun Altitude: ", "Sun Azimuth: ",
            "Moon Altitude: ", "Moon Azimuth: "})
         assertTrue(s, day.contains("Drawing string: \"" + s + "\""));
      assertTrue(Pattern.compile("\"Date:\".*\n.*\"\\d\\d \\w{3} \\d\\d\".*\n.*\"Time:\".*\n.*\"\\d\\d:\\d\\d\"")
         .matcher(day).find());
      assertTrue(disk_painted(day, "r=0,g=0,b=255"));
      assertTrue(disk_painted(paint_log(equator_at(0), 0), "r=0,g=0,b=0"));
   }

   @Test
   public void labels_right_ascension_at_the_south_pole() {
      // altazi keeps RA in azi at either pole; the slider's minimum is -90.
      String log = paint_log(equator_at(12), -180);
      assertTrue(log.contains("Drawing string: \"Sun Rt Asc: \""));
      assertTrue(log.contains("Drawing string: \"Moon Rt Asc: \""));
   }
}
