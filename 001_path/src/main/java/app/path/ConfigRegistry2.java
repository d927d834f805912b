package app.path;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry for named configurations that may be applied to 
 * {@link ConfigFields} instances.
 * New configurations are registered via {@link #register(java.lang.String, java.util.Map) register(String, Map)}
 * with a unique string id and a map from configuration classes to their instances.
 * Use the method {@link #applyConfig(ConfigFields, java.lang.String) applyConfig(...)}
 * to apply a configuration to particular fields.
 */
public final class ConfigRegistry2 {

  /**
   * The default entry is kept apart from configs. It never appears in getNames and getConfig never
   * returns it.
   */
  private final ConfigEntry defaultEntry = new ConfigEntry("DEFAULT");

  //
  //
  //

  Map configs = new HashMap();

  /**
   * This is a live read-only view of the registered names: register and unregister show through
   * it, but callers cannot change it.
   */
  Set names = Collections.unmodifiableSet(configs.keySet());


  /**
   * The single instance is held by ConfigFields (ConfigFields.getRegistry()).
   */
  ConfigRegistry2() { ; }


  /**
   * Returns a new map that can be used
   * with the register method.
   * @return A new map that can be used
   * with the register method.
   */
  public Map createMap()
  {
    // Keys are expected to be the configuration Class objects that buildConfig looks up.
    return new HashMap();
  }


  /**
   * Registers and creates a custom configuration from 
   * the instances in the supplied map.
   * @param name The name of the configuration.
   * @param map The map from configuration classes to instances.
   */
  public void register(final String name, final Map map)
  {
    final ConfigEntry entry = buildConfig(name, map);

    // This replaces any entry of the same name. Fields holding the old entry keep it until
    // applyConfig is called again.
    configs.put(name, entry);
  }


////////////////////////////////////////////////////////////////

  /**
   * Looks up the instance of the given configuration class
   * in the configuration with the given name.
   *
   * @param name The name of the configuration.
   * @param configClass The requested configuration class.
   * @return An instance of the requested class, or <code>null</code>.
   */
  public Object valueFor(
    final String name,
    final Class  configClass)
  {
    // An unknown name yields null here, while getConfig throws.
    final ConfigEntry entry = 
      (ConfigEntry)configs.get(name);

    if (entry == null)
      return null;
    // Classes are matched by identity. Each class is loaded on first use and cached in a static
    // field of ConfigFields.
    if (configClass == (ConfigFields.classConfigA == null 
      ? (ConfigFields.classConfigA = ConfigFields.loadClass("c.o.cD")) 
      : ConfigFields.classConfigA)) 
      return entry.configA;
    if (configClass == (ConfigFields.classConfigB == null 
      ? (ConfigFields.classConfigB = ConfigFields.loadClass("c.o.YE")) 
      : ConfigFields.classConfigB)) 
      return entry.configB;
    if (configClass == (ConfigFields.classConfigC == null 
      ? (ConfigFields.classConfigC = ConfigFields.loadClass("c.o._A")) 
      : ConfigFields.classConfigC)) 
      return entry.configC;
    if (configClass == (ConfigFields.classConfigD == null 
      ? (ConfigFields.classConfigD = ConfigFields.loadClass("c.o.Jf")) 
      : ConfigFields.classConfigD)) 
      return entry.configD;
    if (configClass == (ConfigFields.classConfigE == null 
      ? (ConfigFields.classConfigE = ConfigFields.loadClass("c.o.MC")) 
      : ConfigFields.classConfigE)) 
      return entry.configE;

    if (configClass == (ConfigFields.classConfigF == null 
      ? (ConfigFields.classConfigF = ConfigFields.loadClass("c.o.Jn")) 
      : ConfigFields.classConfigF)) 
      return entry.configF;
    if (configClass == (ConfigFields.classConfigG == null 
      ? (ConfigFields.classConfigG = ConfigFields.loadClass("c.o.JE")) 
      : ConfigFields.classConfigG)) 
      return entry.configG;
    if (configClass == (ConfigFields.classConfigH == null 
      ? (ConfigFields.classConfigH = ConfigFields.loadClass("c.o.Dc")) 
      : ConfigFields.classConfigH)) 
      return entry.configH;
    if (configClass == (ConfigFields.classConfigI == null 
      ? (ConfigFields.classConfigI = ConfigFields.loadClass("c.o.lb")) 
      : ConfigFields.classConfigI)) 
      return entry.configI;
    if (configClass == (ConfigFields.classConfigJ == null 
      ? (ConfigFields.classConfigJ = ConfigFields.loadClass("c.o.o8")) 
      : ConfigFields.classConfigJ)) 
      return entry.configJ;

    if (configClass == (ConfigFields.classConfigK == null 
      ? (ConfigFields.classConfigK = ConfigFields.loadClass("c.o.Ru")) 
      : ConfigFields.classConfigK)) 
      return entry.configK;
    if (configClass == (ConfigFields.classConfigL == null 
      ? (ConfigFields.classConfigL = ConfigFields.loadClass("c.o.J.N")) 
      : ConfigFields.classConfigL)) 
      return entry.configL;
    if (configClass == (ConfigFields.classConfigM == null 
      ? (ConfigFields.classConfigM = ConfigFields.loadClass("c.o.JP")) 
      : ConfigFields.classConfigM)) 
      return entry.configM;
    if (configClass == (ConfigFields.classConfigN == null 
      ? (ConfigFields.classConfigN = ConfigFields.loadClass("c.o._F")) 
      : ConfigFields.classConfigN)) 
      return entry.configN;

    if (configClass == (ConfigFields.classConfigO == null 
      ? (ConfigFields.classConfigO = ConfigFields.loadClass("c.o.Ya")) 
      : ConfigFields.classConfigO)) 
      return entry.configO;
    if (configClass == (ConfigFields.classConfigP == null 
      ? (ConfigFields.classConfigP = ConfigFields.loadClass("c.o.lo")) 
      : ConfigFields.classConfigP)) 
      return entry.configP;
    if (configClass == (ConfigFields.classConfigQ == null 
      ? (ConfigFields.classConfigQ = ConfigFields.loadClass("c.o.YI")) 
      : ConfigFields.classConfigQ)) 
      return entry.configQ;

    // Any class outside the seventeen above yields null.
    return null;
  }

  /**
   * Returns the default configuration.
   * @return the default configuration.
   */
  ConfigEntry getDefaultConfig()
  {
    return this.defaultEntry;
  }


  /**
   * Returns the configuration for the given name.
   * @param name The name of the config object.
   * @return the configuration for the given name.
   * @throws IllegalArgumentException in case there is no
   * configuration with the given name.
   */
  ConfigEntry getConfig(final String name)
  {
    final ConfigEntry config = (ConfigEntry)configs.get(name);
    if (config == null)
      throw new IllegalArgumentException(
        "Given configuration for GenericNodeRealizer does not exist: \""+name+"\"");
    return config;
  }


  /**
   * Applies the configuration with the given name to 
   * the given fields.
   * @param fields The fields.
   * @param cfg Name of the configuration.
   * @throws IllegalArgumentException in case there is no
   * configuration with the given name.
   */
  public void applyConfig(ConfigFields fields, String cfg)
  {
    final ConfigEntry config = getConfig(cfg);
    // The check compares references, so reapplying the same entry skips the refresh. A name
    // registered again has a new entry and is refreshed.
    if (fields.entry != config)
    {
      fields.entry = config;
      refresh(fields);
    }
  }


  /**
   * Returns the names of all the available configurations.
   * @return the names of all the available configurations.
   */
  public Set getNames()
  {
    return this.names;
  }


  /**
   * Removes the configuration for the given name.
   * @param name The name of the config object.
   */
  public void unregister(String name)
  {
    // Fields that already hold this entry keep it.
    this.configs.remove(name);
  }


  /**
   * fields.entry must not be null. configN, when present, is applied before the state is reset and
   * refreshed.
   */
  static void refresh(final ConfigFields fields)
  {
    if (fields.entry.configN != null)
      fields.entry.configN.apply(fields);

    fields.resetState();

    fields.refreshState();
  }


  static void configure(
    ConfigFields fields,
    String cfgname,
    Map map)
  {
    // The entry built here is not registered, so it is not listed in getNames.
    fields.entry = buildConfig(cfgname, map);
    refresh(fields);
  }

  private static ConfigEntry buildConfig(
    final String cfgname, final Map map)
  {
    // Classes missing from the map leave their slot null. A value of the wrong type throws
    // ClassCastException.
    final ConfigEntry entry = new ConfigEntry (cfgname);
    entry.configA = (cD) map.get (
          ConfigFields.classConfigA == null 
            ? (ConfigFields.classConfigA = ConfigFields.loadClass("c.o.cD")) 
            : ConfigFields.classConfigA
    );
    entry.configB = (YE) map.get (
          ConfigFields.classConfigB == null 
            ? (ConfigFields.classConfigB = ConfigFields.loadClass("c.o.YE")) 
            : ConfigFields.classConfigB
    );
    entry.configC = (_A) map.get (
          ConfigFields.classConfigC == null 
            ? (ConfigFields.classConfigC = ConfigFields.loadClass("c.o._A")) 
            : ConfigFields.classConfigC
    );
    entry.configD = (Jf) map.get (
          ConfigFields.classConfigD == null 
            ? (ConfigFields.classConfigD = ConfigFields.loadClass("c.o.Jf")) 
            : ConfigFields.classConfigD
    );
    entry.configE = (MC) map.get (
          ConfigFields.classConfigE == null 
            ? (ConfigFields.classConfigE = ConfigFields.loadClass("c.o.MC")) 
            : ConfigFields.classConfigE
    );
    entry.configF = (Jn) map.get (
          ConfigFields.classConfigF == null 
            ? (ConfigFields.classConfigF = ConfigFields.loadClass("c.o.Jn")) 
            : ConfigFields.classConfigF
    );
    entry.configG = (JE) map.get (
          ConfigFields.classConfigG == null 
            ? (ConfigFields.classConfigG = ConfigFields.loadClass("c.o.JE")) 
            : ConfigFields.classConfigG
    );
    entry.configH = (Dc) map.get (
          ConfigFields.classConfigH == null 
            ? (ConfigFields.classConfigH = ConfigFields.loadClass("c.o.Dc")) 
            : ConfigFields.classConfigH
    );
    entry.configI = (lb) map.get (
          ConfigFields.classConfigI == null 
            ? (ConfigFields.classConfigI = ConfigFields.loadClass("c.o.lb")) 
            : ConfigFields.classConfigI
    );
    entry.configJ = (o8) map.get (
          ConfigFields.classConfigJ == null 
            ? (ConfigFields.classConfigJ = ConfigFields.loadClass("c.o.o8")) 
            : ConfigFields.classConfigJ
    );
    entry.configK = (Ru) map.get (
          ConfigFields.classConfigK == null 
            ? (ConfigFields.classConfigK = ConfigFields.loadClass("c.o.Ru")) 
            : ConfigFields.classConfigK
    );
    entry.configL = (app.path.J.N) map.get (
          ConfigFields.classConfigL == null 
            ? (ConfigFields.classConfigL = ConfigFields.loadClass("c.o.J.N")) 
            : ConfigFields.classConfigL
    );
    entry.configM = (JP) map.get (
          ConfigFields.classConfigM == null 
            ? (ConfigFields.classConfigM = ConfigFields.loadClass("c.o.JP")) 
            : ConfigFields.classConfigM
    );
    entry.configN = (_F) map.get (
          ConfigFields.classConfigN == null 
            ? (ConfigFields.classConfigN = ConfigFields.loadClass("c.o._F")) 
            : ConfigFields.classConfigN
    );
    entry.configO = (Ya) map.get (
          ConfigFields.classConfigO == null 
            ? (ConfigFields.classConfigO = ConfigFields.loadClass("c.o.Ya")) 
            : ConfigFields.classConfigO
    );
    entry.configP = (lo) map.get (
          ConfigFields.classConfigP == null 
            ? (ConfigFields.classConfigP = ConfigFields.loadClass("c.o.lo")) 
            : ConfigFields.classConfigP
    );
    entry.configQ = (YI) map.get (
          ConfigFields.classConfigQ == null 
            ? (ConfigFields.classConfigQ = ConfigFields.loadClass("c.o.YI")) 
            : ConfigFields.classConfigQ
    );
    return entry;
  }
}
