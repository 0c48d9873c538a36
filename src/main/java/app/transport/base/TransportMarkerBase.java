package app.transport.base;

/**
 * Declares no methods; implementing it adds no behaviour.
 */
public interface TransportMarkerBase {

}
