// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
package com.genexus;

import java.math.BigDecimal;

public final class DecimalUtil
{
   public static final BigDecimal ZERO = BigDecimal.ZERO ;
}
