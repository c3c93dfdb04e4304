/*
 * Address read from JSON as the Address key of MinedDataJson. It extends MinedTextJson, so it
 * carries that class's text and confidence along with its own parts. Gson reads the A1, A2 and A3
 * keys and the named parts into string fields: two administrative areas, locality, sublocality,
 * street, house number, street number and postal code. Any of them is null when its key is absent.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MinedAddressJson extends MinedTextJson {
    @SerializedName("A1")
    private final String a1;
    @SerializedName("A2")
    private final String a2;
    @SerializedName("A3")
    private final String a3;
    @SerializedName("AdministrativeAreaLevel1")
    private final String administrativeAreaLevel1;
    @SerializedName("AdministrativeAreaLevel2")
    private final String administrativeAreaLevel2;
    @SerializedName("Locality")
    private final String locality;
    @SerializedName("Sublocality")
    private final String sublocality;
    @SerializedName("Street")
    private final String street;
    /**
     * HouseNumber and StreetNumber are separate keys in separate fields. Neither is derived from
     * the other.
     */
    @SerializedName("HouseNumber")
    private final String houseNumber;
    @SerializedName("StreetNumber")
    private final String streetNumber;
    @SerializedName("PostalCode")
    private final String postalCode;

    /**
     * The component arguments come first and text and confidence come last. Only those last two
     * are passed to MinedTextJson. A hand-built call must therefore put the full text and the
     * Integer confidence at the end, after the eleven address strings.
     */
    public MinedAddressJson(
            String a1,
            String a2,
            String a3,
            String administrativeAreaLevel1,
            String administrativeAreaLevel2,
            String locality,
            String sublocality,
            String street,
            String houseNumber,
            String streetNumber,
            String postalCode,
            String text,
            Integer confidence) {
        super(text, confidence);
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.administrativeAreaLevel1 = administrativeAreaLevel1;
        this.administrativeAreaLevel2 = administrativeAreaLevel2;
        this.locality = locality;
        this.sublocality = sublocality;
        this.street = street;
        this.houseNumber = houseNumber;
        this.streetNumber = streetNumber;
        this.postalCode = postalCode;
    }

    public String getA1() {
        return a1;
    }

    public String getA2() {
        return a2;
    }

    public String getA3() {
        return a3;
    }

    public String getAdministrativeAreaLevel1() {
        return administrativeAreaLevel1;
    }

    public String getAdministrativeAreaLevel2() {
        return administrativeAreaLevel2;
    }

    public String getLocality() {
        return locality;
    }

    public String getSublocality() {
        return sublocality;
    }

    public String getStreet() {
        return street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
