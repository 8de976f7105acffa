package r;

/** This version's name for lib.AdImageConfig. */
public class AdImageConfig extends lib.AdImageConfig {
}
