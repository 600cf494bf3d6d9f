class Skything {
	// this is a virtual class which defines the interface to all 'things'
	// in the sky.  Derived classes need provide only RA and dec

	static final double DEG_IN_RADIAN  = 57.2957795130823;
	static final double HRS_IN_RADIAN  =  3.819718634;
	
   double ra, dec, alti, azi;
   String name;

	public Skything() {
		ra=0.; dec=0; alti=0.; azi=0.; name="Thing in sky";
        }

	// local utils
   double atan_circ(double x, double y) { 
		// arctangent of y/x over [0..2Pi)
		double theta;
		// Returns 0 when x and y are both 0.
		if(x==0.) {if(y>0.) theta=Math.PI/2.; else if (y<0.) theta=3*Math.PI/2.; else theta=0.;}
		else theta = Math.atan(y/x);
		if(x<0.) theta += Math.PI;
		if(theta<0.) theta+=2.*Math.PI;
		return theta;
	}

	/**
	 * Magnitudes of 100000 or more return 0 instead of looping. E.g. 30 becomes 6.
	 */
	double adj_time(double x) {
		// reduce to range ( -12,+12 )
		if(Math.abs(x)<100000.) {
			while (x>12.) x=x-24.;
			while (x<-12.) x=x+24.;
		}
		else x=0.;
		return x;
	}


	// within 0.1 degree of a pole altazi keeps RA in azi
	static boolean azi_holds_ra(Place place) {
		return Math.abs(place.lat)>=89.9;
	}

	// these utils should work for anything
	public void altazi(Skytime time, Place place) { 
		double decrad=dec/DEG_IN_RADIAN;
		double harad =(time.st - ra)/HRS_IN_RADIAN;
		double latrad=place.lat/DEG_IN_RADIAN;
		alti = DEG_IN_RADIAN*Math.asin(Math.cos(decrad)*Math.cos(harad)*Math.cos(latrad) +
			Math.sin(decrad)*Math.sin(latrad));
		// Near the poles azi holds RA in hours; near the zenith it is 0, avoiding division by
		// cos(alt) near zero.
		if(azi_holds_ra(place)) azi = ra;
		else if( Math.abs(alti)>= 89.9) azi = 0.;
		else {
			double altrad = alti/DEG_IN_RADIAN;
			azi=DEG_IN_RADIAN*Math.acos(
				(Math.sin(decrad)-Math.sin(altrad)*Math.sin(latrad))/(Math.cos(latrad)*Math.cos(altrad)) );
			// sin(ha) > 0 means west of the meridian, so azimuth exceeds 180.
			if(Math.sin(harad)>0.) azi=360.-azi;
      }
	}

	double refract() {
		// unused so far
		double refcor;

		if(alti > 85.) refcor = 0.;
		else {
			double tanalti = Math.tan(alti/DEG_IN_RADIAN);
			if(alti >= 5.) refcor=58.1/tanalti - 0.07/Math.pow(tanalti,3.) + 0.000086/Math.pow(tanalti,5.);
			else if(alti>= -0.575) refcor=1735.0+alti*(-518.2+alti*(103.4+alti*(-12.79+alti*0.711)) );
			else refcor = 0.;
			refcor /= 3600.0;
		}
		return alti+refcor;
	}

	double airmass() {
		if(alti<0.) return -1.0;
		else return 1./(Math.sin(alti/DEG_IN_RADIAN) + 0.50572*Math.pow((6.07995+alti),-1.6364) );
	}

	double subtend(double ra3, double dec3) {
		// angle in radians between this object and the given RA/dec

		// convert to radians
		double ra1 = ra/HRS_IN_RADIAN, dec1=dec/DEG_IN_RADIAN;
		double ra2 = ra3/HRS_IN_RADIAN, dec2=dec3/DEG_IN_RADIAN;

		// convert equatorial coords to rect coords
		double x1 = Math.cos(ra1)*Math.cos(dec1);
		double y1 = Math.sin(ra1)*Math.cos(dec1);
		double z1 = Math.sin(dec1);
		double x2 = Math.cos(ra2)*Math.cos(dec2);
		double y2 = Math.sin(ra2)*Math.cos(dec2);
		double z2 = Math.sin(dec2);

		return Math.acos(x1*x2+y1*y2+z1*z2);
	}

	public void findit(Skytime when, Place where) {
      // find RA and dec at time/place; this varies with type of object
		ra = 0.; dec = 0.;
	}

	// used in riseset
	double ha_alt(Place place, double alt){
		// returns hour angle for object altitude at given latitude
		// strategy: derive equatorial alt limits, then use hour angle formula
		double x, max, min;
		double latrad = place.lat/DEG_IN_RADIAN, decrad = dec/DEG_IN_RADIAN;
		// This x is cos(dec-lat), giving the upper-transit altitude; the second x is
		// -cos(dec+lat), giving the lower.
		x =  Math.cos(decrad)*Math.cos(latrad) + 
                Math.sin(decrad)*Math.sin(latrad);
		if(Math.abs(x)<=1.) max = DEG_IN_RADIAN*Math.asin(x);
		else max = alt-1.;
		x = Math.sin(decrad)*Math.sin(latrad)-Math.cos(decrad)*Math.cos(latrad);
		if(Math.abs(x)<=1.0) min = DEG_IN_RADIAN*Math.asin(x);
		else min = alt+1.;
		// Returns 1000 or more when there is no crossing; riseset rejects these by magnitude.
		// Valid results are hours, 0 to 12.
		if(alt < min) return  1000.;
		else if(alt > max) return -1000.;
		else if(place.lat == 90.0 || dec == 90.0) return 1001.; //polar summer or winter
                else {
			double altrad=alt/DEG_IN_RADIAN;
			x=(Math.sin(altrad)-Math.sin(decrad)*Math.sin(latrad))/(Math.cos(decrad)*Math.cos(latrad));
			if(Math.abs(x)<=1.0) return HRS_IN_RADIAN*Math.acos(x);
			else return 1002.;
		}
	}

	// used in riseset
	Skytime jd_alt(Place place, Skytime guess, double alt) {
		// finds the jd at which object has the requested altitude
		double dx=0.002; //initial dx
		double dxold, altold;
		short i = 0;
		findit(guess, place); // find RA, dec and alt with initial guess time
                altazi(guess, place);
		altold = alti;
		guess.jd += dx;
		guess.lst(place);
		while ( Math.abs(dx) >= 0.002 && i < 10) { //within 2 min and within limits?
                        findit(guess, place);
                        altazi(guess, place);
			dxold = dx;
			if(alti != altold) {
				// Secant step from the current guess to altitude zero. E.g. altold 2, alti 1, dx
				// 0.002 gives dx 0.002.
				dx = dx*alti/(altold - alti);
				altold=alti;
				guess.jd += dx;
				guess.lst(place);
                        }
			i++;
			if(i == 9){ guess.jd=-1e10; return guess; } 
		}
		return guess;
	}

	Skytime riseset(Place place, Skytime time, boolean rise) {
		Skytime guess = new Skytime();
		// Whole Julian dates fall at 12h UT and longit is hours west, so this puts the guess at
		// the local mean noon nearest time.
		guess.jd = Math.round(time.jd - place.longit/24.) + place.longit/24.;
		guess.lst(place);
		findit(guess, place);	
		double haset = ha_alt(place, 0.);
		if(rise) haset = -haset;
		if(Math.abs(haset) < 100.) {
			// Shift by the hour-angle mismatch, reduced to within 12 hours; rise uses the negated,
			// eastern hour angle.
			guess.jd += adj_time(ra - guess.st + haset)/24.;
			guess.lst(place);
			return jd_alt(place,guess,0.);
		}
		else {
			guess.jd=-1.0;
			return guess;
		}
	}
}
