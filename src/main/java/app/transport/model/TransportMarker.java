package app.transport.model;

/**
 * Declares no methods; implementing it adds no behaviour.
 */
public interface TransportMarker {

}
