package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Hologram verifier's state container for public data.
 **/
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HologramStateContainerForPublicData extends GeneralDocumentStateContainerForPublicData {}
