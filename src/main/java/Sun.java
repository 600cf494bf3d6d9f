/**
 * Finds the Sun's low-precision RA, dec and distance from the Julian date, ignoring the place.
 * UVdose and shine derive from alti, so altazi must run after findit. Both return 0 below the
 * horizon.
 */
class Sun extends Skything {
	double dist;

	Sun(){ra = 0.; dec = 0.; alti = 0.; azi = 0.; name="Sun"; dist=0.;}

	public double UVdose() {
		// normalized to max near tropics at noon
		if (alti < 0.) return 0.;
		double dose=alti*0.000635/5.0;
		// Above 8 degrees a sine-squared term is added. At altitude 90 the dose is 0.01143 +
		// 0.23462 = 0.24605, which normalises to 1.
		if( alti > 8.0 ) dose += 0.23462*Math.pow(Math.sin(Math.PI*(alti-8)/164.),2.);
      return dose/0.24605;
	}

	public double shine() {
		// diffuse plus direct sunshine, W/m^2
		if(alti < 0.) return 0;
		// Both terms rise from 0 at the horizon toward 205 and 900.
		double diffuse = 205.*(1.-Math.exp(-alti/25.));
		double direct  = 900.*(1.-Math.exp(-alti/20.));
		return diffuse+direct;
	}
		

	public void findit(Skytime time, Place where) {
		// low-precision solar position
		double n = time.jd - 2451545.0;
		double L = 280.460 + 0.9856474*n;
		double g = (357.528 + 0.9856003*n)/DEG_IN_RADIAN;
		dist = 1.00014 - 0.01671*Math.cos(g) - 0.00014*Math.cos(2.*g);
		double lambda = (L + 1.915*Math.sin(g) + 0.020*Math.sin(2.0*g))/DEG_IN_RADIAN;
		double epsilon = (23.439 - 0.0000004*n)/DEG_IN_RADIAN;
		double x = Math.cos(lambda);
		double y = Math.cos(epsilon)*Math.sin(lambda);
		double z = Math.sin(epsilon)*Math.sin(lambda);
		// x, y, z form a unit vector, so atan_circ gives RA in [0, 24) hours and asin gives dec.
		ra = HRS_IN_RADIAN*atan_circ(x, y);
		dec= DEG_IN_RADIAN*Math.asin(z);
	}
}
