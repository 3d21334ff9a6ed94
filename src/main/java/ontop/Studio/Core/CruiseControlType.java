package ontop.Studio.Core;

/**
 * A PTZ cruise command. Its members belong to the PTZ screens, which this part of the program does
 * not hold.
 */
public enum CruiseControlType {
}
