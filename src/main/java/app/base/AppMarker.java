/*
 * Empty marker interface that declares no methods, so implementing it only adds this shared type.
 */
package app.base;

public interface AppMarker {

}
