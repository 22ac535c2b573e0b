// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// A type only: the data-store helpers take it and never use it, and the back end has no web layer.
package com.genexus.internet;

public class HttpContext
{
}
