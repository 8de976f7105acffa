package r;

/** This version's name for lib.ImageRequestManager. */
public class ImageRequestManager extends lib.ImageRequestManager {
}
