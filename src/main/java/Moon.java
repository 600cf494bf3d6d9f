/**
 * Computes the Moon's topocentric right ascension, declination and distance for a given Julian
 * date and place. Ecliptic longitude, latitude and parallax come from short trigonometric series
 * in T. These are turned into a rectangular vector, and the observer's unit-length offset is
 * subtracted from it. The result is converted back to RA and dec. findit needs time.st already set
 * by Skytime.lst. illfrac needs both this Moon and the given Sun to have run findit first.
 */
class Moon extends Skything {
   double dist;
   double ill_frac;

   Moon() {
      ra=0.; dec=0.;
      alti=0.; azi=0.;
      dist=0.; ill_frac=0.;
      name="Moon";
   }

   public void findit(Skytime time, Place place) {
      // low-precision lunar ecliptic longitude, latitude and parallax
      double T = (time.jd - 2451545.0)/36525.0;
      // Each series is summed in degrees, and each argument is converted to radians before
      // Math.sin. The sum is not reduced to 0..360, which is harmless because only sin and cos of
      // it are used.
      double lambda = 218.32 +
         481267.883*T +
         6.29*Math.sin((134.9 + 477198.85*T)/DEG_IN_RADIAN) -
         1.27*Math.sin((259.2 - 413335.38*T)/DEG_IN_RADIAN) +
         0.66*Math.sin((235.7 + 890534.23*T)/DEG_IN_RADIAN) +
         0.21*Math.sin((269.9 + 954397.70*T)/DEG_IN_RADIAN) -
         0.19*Math.sin((357.5 +  35999.05*T)/DEG_IN_RADIAN) -
         0.11*Math.sin((186.6 + 966404.05*T)/DEG_IN_RADIAN);
      lambda = lambda/DEG_IN_RADIAN;
      double beta =         
         5.13*Math.sin((93.3  + 483202.03*T)/DEG_IN_RADIAN) +
         0.28*Math.sin((228.2 + 960400.87*T)/DEG_IN_RADIAN) -
         0.28*Math.sin((318.3 +   6003.18*T)/DEG_IN_RADIAN) -
         0.17*Math.sin((217.6 - 407332.20*T)/DEG_IN_RADIAN);
      beta = beta/DEG_IN_RADIAN;
      double pie = 
         0.9508      +
         0.0518*Math.cos((134.9 + 477198.85*T)/DEG_IN_RADIAN) + 
         0.0095*Math.cos((259.2 - 413335.38*T)/DEG_IN_RADIAN) +
         0.0078*Math.cos((235.7 + 890534.23*T)/DEG_IN_RADIAN) +
         0.0028*Math.cos((269.9 + 954397.70*T)/DEG_IN_RADIAN);
      pie = pie/DEG_IN_RADIAN;
      // With the constant parallax term alone, 0.9508 degrees, sin is about 0.01659 and distance
      // about 60.3. That is in the same unit as the unit-radius observer offset subtracted below.
      double distance = 1.0/Math.sin(pie);

      // now build the equatorial coordinate vector
      double l = Math.cos(beta)*Math.cos(lambda);
      double m =  0.9175*Math.cos(beta)*Math.sin(lambda) -
         0.3978*Math.sin(beta);
      double n =  0.3978*Math.cos(beta)*Math.sin(lambda) +
         0.9175*Math.sin(beta);
      double x = l*distance;
      double y = m*distance;
      double z = n*distance;
   
      // place corrections
      double rad_lat = place.lat/DEG_IN_RADIAN;
      // time.st is in hours, so it is divided by hours per radian.
      double rad_lst = time.st/HRS_IN_RADIAN;
      x -= Math.cos(rad_lat)*Math.cos(rad_lst);
      y -= Math.cos(rad_lat)*Math.sin(rad_lst);
      z -=     Math.sin(rad_lat);
      // Renormalising to a unit vector keeps asin(n) within its domain.
      double topo_dist = Math.sqrt(x*x + y*y + z*z);
      l= x/topo_dist;
      m= y/topo_dist;
      n= z/topo_dist;

      // convert back to spherical coords
      double alpha = atan_circ(l, m);
      double delta = Math.asin(n);
      ra = alpha*HRS_IN_RADIAN;
      dec = delta*DEG_IN_RADIAN;

      // dist keeps the observer-relative distance, not the geocentric one.
      dist=topo_dist;
   }

   public void illfrac(Sun sun) {
      // With subtend as the Moon-Sun angle, 180 degrees gives 1, 90 degrees gives 0.5 and 0 gives
      // 0.
      ill_frac = 0.5*(1.0 - Math.cos(subtend(sun.ra, sun.dec))); 
   }   
}
