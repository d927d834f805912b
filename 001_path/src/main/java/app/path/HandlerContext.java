package app.path;

/** A named set of edge handlers, one slot for each handler interface. */
class HandlerContext {
  final String name;
  Me meHandler;
  lM lmHandler;
  Mj mjHandler;
  g gHandler;
  cx cxHandler;
  Rf pathCalculator;
  YV yvHandler;
  Mb mbHandler;
  Dv dvHandler;
  X xHandler;
  nI bendHandler;
  cF cfHandler;
  za zaHandler;
  ck ckHandler;
  VK vkHandler;
  oZ ozHandler;

  HandlerContext(String name) {
    this.name = name;
  }
}
