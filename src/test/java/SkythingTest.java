/*
 * Checks Sun and Moon rise and set times against expected UTC minutes, and that the Sun gives jd
 * -1 for both events when it neither rises nor sets.
 */
import static org.junit.Assert.assertEquals;

import java.time.Instant;
import java.util.Date;

import org.junit.Test;

public class SkythingTest {

   static Place place(String lat, String longit) {
      Place place = new Place();
      place.ParamParse(lat, longit, "Test");
      return place;
   }

   static Skytime at(String utc) {
      Skytime time = new Skytime();
      time.date_to_jd(Date.from(Instant.parse(utc)));
      return time;
   }

   // The object's altitude at the event's own jd.
   static double alt_at(Skything thing, Place place, Skytime event) {
      // A fresh Skytime carries only the event's jd, and lst is computed for it before findit and
      // altazi, the order used here to get alti.
      Skytime t = new Skytime();
      t.jd = event.jd;
      t.lst(place);
      thing.findit(t, place);
      thing.altazi(t, place);
      return thing.alti;
   }

   @Test
   public void rise_and_set_are_refined_to_the_horizon() {
      Place london = place("51.5", "-0.12");
      Sun sun = new Sun();
      Skytime rise = sun.riseset(london, at("2026-06-21T12:00:00Z"), true);
      Skytime set = sun.riseset(london, at("2026-06-21T12:00:00Z"), false);
      // 1/1440 of a day allows one minute either way.
      assertEquals(at("2026-06-21T03:50:00Z").jd, rise.jd, 1.0/1440.0);
      assertEquals(at("2026-06-21T20:14:00Z").jd, set.jd, 1.0/1440.0);

      Moon moon = new Moon();
      Skytime moonset = moon.riseset(london, at("2026-12-17T12:00:00Z"), false);
      assertEquals(at("2026-12-16T23:34:00Z").jd, moonset.jd, 1.0/1440.0);
      // Also checks the moonset lies within 0.05 of zero altitude, not only near the expected
      // minute.
      assertEquals(0.0, alt_at(moon, london, moonset), 0.05);
   }

   @Test
   public void polar_night_has_no_sunrise_or_sunset() {
      Place tromso = place("69.6", "18.9");
      Sun sun = new Sun();
      assertEquals(-1.0, sun.riseset(tromso, at("2026-12-17T12:00:00Z"), true).jd, 0.0);
      assertEquals(-1.0, sun.riseset(tromso, at("2026-12-17T12:00:00Z"), false).jd, 0.0);
   }
}
