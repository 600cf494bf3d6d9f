import java.util.Date;

class Skytime { 
	// Julian date and local sidereal time

        static final double epoch=2440587.5;
        static final double day_in_ms=8.64e7;

        double jd = epoch;
        double st = epoch;
	public Skytime() {}

        // conversion utils
        public void date_to_jd(Date date) {
               jd = epoch+date.getTime()/day_in_ms;
        }

        public Date jd_to_date() {
               return new Date((long)((jd - epoch)*day_in_ms));
        }

        public void lst(Place place) {
		double jdint = (long)jd;
		// split into the nearest 0h UT and the UT fraction of the day
		double jdfrac = jd - jdint;
		double jdmid;
		double ut;
		// Julian dates begin at noon: jd 2451545.25 gives jdmid 2451544.5 and ut 0.75 day.
		if ( jdfrac < 0.5 ) {
			jdmid = jdint - 0.5; ut = jdfrac+0.5;
		}
		else {
			jdmid = jdint + 0.5; ut = jdfrac - 0.5;
		}

      // sidereal time at 0h UT
      double t = (jdmid - 2451545.0)/36525.0;
      double sid_g= 24110.54841 + 8640184.812866*t + 0.093104*t*t  - 0.0000062*t*t*t;
      sid_g /= 86400.; // convert seconds to days
      long sid_int = (long)sid_g;
      sid_g -= sid_int;

      // advance to the given UT and shift by longitude
      sid_g = sid_g + 1.0027379093*ut - place.longit/24.0;
      sid_int = (long)sid_g;
      sid_g = 24.0*(sid_g - sid_int);  // convert days to hours
      // The cast truncates toward zero, so a negative remainder needs 24 added to land in 0..24.
      if(sid_g < 0.) sid_g += 24.0;

      st = sid_g;
    }
}
