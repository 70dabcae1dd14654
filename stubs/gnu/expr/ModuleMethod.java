// Stand-in for Kawa's gnu.expr.ModuleMethod, which no registry serves in a version that fits: a
// procedure that a module's frame serves under a selector number.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  private final ModuleBody module;
  public final int selector;
  private final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /**
   * Asks the frame's match for this count of arguments, then applies with what it stored. A refusal
   * of -786431 to -786428 names the argument, 1 to 4, that did not match; any other means that the
   * procedure takes no such count.
   */
  public Object applyN(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int code = switch (args.length)
    {
    case 0 -> module.match0(this, context);
    case 1 -> module.match1(this, args[0], context);
    case 2 -> module.match2(this, args[0], args[1], context);
    case 4 -> module.match4(this, args[0], args[1], args[2], args[3], context);
    default -> -1;
    };
    if (code == 0)
      return switch (context.pc)
      {
      case 0 -> module.apply0(this);
      case 1 -> module.apply1(this, context.value1);
      case 2 -> module.apply2(this, context.value1, context.value2);
      default -> module.apply4(this, context.value1, context.value2, context.value3, context.value4);
      };
    int argument = code + 786432;
    if (argument < 1 || argument > args.length)
      throw new IllegalArgumentException(name + " takes no " + args.length + " arguments");
    throw new WrongType(null, String.valueOf(name), argument, args[argument - 1]);
  }
}
