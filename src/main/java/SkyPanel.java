/*
 * Each repaint recomputes the sky for the current clock time shifted by the slider offsets. It
 * sets latitude, then the Julian date, then sidereal time, then the Sun's and Moon's positions,
 * and passes them to Skyout for text and the sky disc. lst must precede findit and altazi, which
 * read time.st. sun.findit must precede moon.illfrac. A second text column then lists date, rise,
 * set, noon and phase.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Date;

import javax.swing.JPanel;

class SkyPanel extends JPanel {
	int  sblat, sbdate, sbtime;
   Place place;

	public SkyPanel(Place inplace) {
      setBackground(Color.white);
      sblat=(int)(2.0*inplace.lat); sbdate=0; sbtime=0;
      place=inplace;
   }

	public void paintComponent(Graphics g) {
      Skyout skyout = new Skyout(g);
      Date now = new Date();
      Skytime skynow = new Skytime();
      Skytime sunrise = new Skytime();
      Skytime sunset  = new Skytime();
      Skytime noon = new Skytime();
      Sun sun = new Sun();
      Moon moon = new Moon();

      // This overwrites the shared Place's latitude on every paint, so slider 75 gives 37.5.
      place.lat = sblat/2.0;

      skynow.date_to_jd(now);
      // Offsets are in days, so sbtime 10 adds 10/240 day, which is one hour.
      skynow.jd += sbdate + sbtime/240.0;
      skynow.lst(place);
      sun.findit(skynow, place);
      sun.altazi(skynow, place);
      moon.findit(skynow, place);
      moon.altazi(skynow, place);
      moon.illfrac(sun);

      skyout.clearTextArea();
      skyout.printPlace(place);
      skyout.printAlt(sun);
      skyout.printAzi(place, sun);
      skyout.printAlt(moon);
      skyout.printAzi(place, moon);
      skyout.printSolRad(sun);
      skyout.drawSky(sun.alti > 0.0);
      skyout.drawSkyThing(sun, Color.yellow);
      skyout.drawSkyThing(moon, Color.white);

      // The second text column starts at x 360, again from the top line.
      skyout.margin = 360;
      skyout.line = 20;
      skyout.col  = 75;
      skyout.printDate(skynow.jd_to_date());
      sunrise = sun.riseset(place, skynow, true);
      sunset  = sun.riseset(place, skynow, false);
      // Local noon is the midpoint of the two rise and set Julian dates.
      noon.jd = (sunrise.jd + sunset.jd)/2.0;
      skyout.printRiseSet(sun, sunrise, true);
      skyout.printRiseSet(sun, sunset, false);
      skyout.printNoon(noon);
      skyout.printRiseSet(moon, moon.riseset(place, skynow, true), true);
      skyout.printRiseSet(moon, moon.riseset(place, skynow, false), false);
      skyout.printPhase(moon);   
   }
}
