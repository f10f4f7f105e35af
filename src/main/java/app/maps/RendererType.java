package app.maps;

/**
 * Two constants, LEGACY and LATEST, that name the renderer kinds.
 */
public enum RendererType {
    LEGACY, LATEST
}
