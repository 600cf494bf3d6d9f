/*
 * Draws onto the Graphics it is given. Text rows put a label at margin and a value at margin+col,
 * then advance line by row. The sky is a disc of radius skyrad centred at ctrx, ctry. Callers may
 * reset margin, line and col between groups of rows to start a new column. Rows whose time has jd
 * ≤ 0 are skipped without advancing line.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.text.SimpleDateFormat;
import java.util.Date;

class Skyout {
   /**
    * line is the baseline of the next text row and is shared by all print methods.
    */
   int ctrx, ctry, skyrad, ptrad, line, margin, row, col;
   Graphics g;

   Skyout(Graphics gr) {
      g = gr;
      ctrx=240; ctry=90; skyrad=90;
      ptrad=4; line=20; margin=5; row=20; col=100;   
   }

   public void drawSky(boolean day) {
      g.setColor(Color.white);
      g.fillRect(ctrx-skyrad, ctry-skyrad, skyrad*2, 10+skyrad*2);
      if(day) g.setColor(Color.blue);
      else g.setColor(Color.black);
      g.fillOval(ctrx-skyrad, ctry-skyrad, skyrad*2, skyrad*2);
   }

   public void clearTextArea() {
      // Restarts text at the top row.
      line=20;
      g.setColor(Color.white);
      g.fillRect(0, 0, margin+col, ctry+skyrad+10);
      g.fillRect(ctrx+skyrad, 0, col, 10+skyrad*2);
      g.fillRect(margin+col,0,ctrx-skyrad, ctry+skyrad+10);
      // Clears the area right of the sky and its value column, up to x 500.
      g.fillRect(ctrx+skyrad+col, 0, 500-ctrx-skyrad-col, 10+skyrad*2);
   }

   public void drawSkyThing(Skything skything, Color color) {
      Point  pt = new Point(ctrx, ctry);

      // Objects below the horizon are not drawn, and alti above 90 leaves the dot at the centre.
      if(skything.alti > 0.0) {
         if(skything.alti <= 90.0) {
            // Radius is proportional to zenith distance, with azimuth 0 upward. Altitude 45 at
            // azimuth 90 gives x 45, y 0.
            pt.y = -(int)(skyrad*(90.0-skything.alti)*Math.cos(skything.azi/Skything.DEG_IN_RADIAN)/90.0);
            pt.x = (int)(skyrad*(90.0-skything.alti)*Math.sin(skything.azi/Skything.DEG_IN_RADIAN)/90.0);
         }
         g.setColor(color);
         g.fillOval(ctrx+pt.x-ptrad, ctry+pt.y-ptrad, ptrad*2, ptrad*2);
      }

   }

   public void printDate(Date date) {
      SimpleDateFormat dateform = new SimpleDateFormat("dd MMM yy");
      SimpleDateFormat timeform = new SimpleDateFormat("HH:mm");
      g.setColor(Color.black);
      g.drawString("Date:", margin, line);
      g.drawString(dateform.format(date), margin+col, line);
      line += row;
      g.drawString("Time:", margin, line);
      g.drawString(timeform.format(date), margin+col, line);
      line += row;      
   }

   public void printPlace(Place place) {
      g.setColor(Color.black);
      g.drawString(place.name, margin, line);
      line += row;
      g.drawString("Lat:", margin, line);
      g.drawString(Integer.toString((int)Math.round(place.lat)), margin+col, line);
      line += row;
      g.drawString("Longit:", margin, line);
      // Hours go back to degrees with the sign flipped, so 8.144 shows as -122.
      g.drawString(Integer.toString((int)Math.round(-15.0*place.longit)), margin+col, line);
      line += row;
   }

   public void printAlt(Skything thing) {
      g.setColor(Color.black);
      g.drawString(thing.name.concat(" Altitude: "), margin, line);
      g.drawString(Integer.toString((int)Math.round(thing.alti)), margin+col, line);
      line += row;
   }

   public void printAzi(Place place, Skything thing) {
      g.setColor(Color.black);
      // At a pole altazi stores RA hours in azi, so the label changes.
      if(!Skything.azi_holds_ra(place)) g.drawString(thing.name.concat(" Azimuth: "), margin, line);
      else g.drawString(thing.name.concat(" Rt Asc: "), margin, line);
      g.drawString(Integer.toString((int)Math.round(thing.azi)), margin+col, line);
      line += row;
   }

   public void printPhase(Moon moon) {
      g.setColor(Color.black);
      g.drawString("Moon %full: ", margin, line);
      // The cast truncates, so 0.999 shows 99.
      g.drawString(Integer.toString((int)(100.0*moon.ill_frac)), margin+col, line);
      line+=row;
   }

   public void printRiseSet(Skything skything, Skytime skyrise, boolean ifrise) {
      SimpleDateFormat dateform = new SimpleDateFormat("HH:mm");
      // riseset reports no event as jd -1 or -1e10, and that row is omitted.
      if( skyrise.jd > 0.0){
         g.setColor(Color.black);
         g.drawString(skything.name.concat(ifrise ? "rise: ":"set: "), margin, line);
         g.drawString(dateform.format(skyrise.jd_to_date()), margin+col, line);
         line += row;
      }
   }

   public void printNoon(Skytime skynoon) {
      SimpleDateFormat dateform = new SimpleDateFormat("HH:mm");
      if(skynoon.jd > 0.0) {
         g.setColor(Color.black);
         g.drawString("Local Noon: ", margin, line);
         g.drawString(dateform.format(skynoon.jd_to_date()), margin+col, line);
         line += row;
      }
   }

   public void printSolRad(Sun sun) {
      g.setColor(Color.black);
      g.drawString("UV (% max): ", margin, line);
      // UVdose is a fraction of its maximum, shown as a rounded percentage.
      g.drawString(Integer.toString((int)Math.round(100.0*sun.UVdose())), margin+col, line);
      line+=row;
      g.drawString("Sunshine: ", margin, line);
      g.drawString(Integer.toString((int)Math.round(sun.shine())), margin+col, line);
      line+=row;
   }
}
