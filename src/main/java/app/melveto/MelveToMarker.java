/*
 * Empty marker interface with no methods; the write and audio screens pass values of this type
 * along as their media listener.
 */
package app.melveto;

public interface MelveToMarker {

}
