package app.path;

/** A named node configuration: one slot for each configuration interface. */
class ConfigEntry {
  final String name;
  cD configA;
  YE configB;
  _A configC;
  Jf configD;
  MC configE;
  Jn configF;
  JE configG;
  Dc configH;
  lb configI;
  o8 configJ;
  Ru configK;
  app.path.J.N configL;
  JP configM;
  _F configN;
  Ya configO;
  lo configP;
  YI configQ;

  ConfigEntry(String name) {
    this.name = name;
  }
}
