// Stand-in for Kawa's gnu.mapping.CallContext: where a frame's match leaves the procedure, its
// arguments and their count (pc) for the apply that follows.
package gnu.mapping;

public class CallContext
{
  public Object value1, value2, value3, value4, proc;
  public int pc;
}
