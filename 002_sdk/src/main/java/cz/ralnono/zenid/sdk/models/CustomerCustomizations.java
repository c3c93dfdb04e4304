/*
 * Describes a customer's branding (a display name, a logo string and six main and menu colours)
 * and maps it to JSON with Jackson. The colour fields start as hex colour strings such as
 * "#00a3d3", but those defaults survive only when the object is built through the no-argument
 * constructor and setters, because the JSON creator overwrites them. No value is validated, so any
 * string, including a malformed colour, is stored and written back unchanged.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CustomerCustomizations {
    @JsonProperty(value = "CustomerName")
    private String customerName = "";
    /**
     * Colours are kept as #rrggbb strings, and nothing here checks that format.
     */
    @JsonProperty(value = "MainColor")
    private String mainColor = "#00a3d3";
    @JsonProperty(value = "MenuBackgroundColor")
    private String menuBackgroundColor = "#eeeeee";
    @JsonProperty(value = "MenuLinkColorHover")
    private String menuLinkColorHover = "#a0a0a0";
    @JsonProperty(value = "MenuLinkColorTextActive")
    private String menuLinkColorTextActive = "#ffffff";
    @JsonProperty(value = "MenuLinkColorTextActiveHover")
    private String menuLinkColorTextActiveHover = "#a0a0a0";
    @JsonProperty(value = "MenuLinkColorText")
    private String menuLinkColorText = "#a0a0a0";
    /**
     * Stored as a plain string that this class does not interpret; the default is empty.
     */
    @JsonProperty(value = "CustomerLogo")
    private String customerLogo = "";

    /**
     * Jackson passes null for each key absent from the input, so the defaults are lost. Reading
     * {"CustomerName":"A"} gives mainColor null rather than "#00a3d3", and NON_NULL then drops
     * MainColor when the object is written back. Callers that need the defaults must fill in
     * missing colours themselves or build the object through the no-argument constructor.
     */
    @JsonCreator
    public CustomerCustomizations(
            @JsonProperty(value = "CustomerName") String customerName,
            @JsonProperty(value = "MainColor") String mainColor,
            @JsonProperty(value = "MenuBackgroundColor") String menuBackgroundColor,
            @JsonProperty(value = "MenuLinkColorHover") String menuLinkColorHover,
            @JsonProperty(value = "MenuLinkColorTextActive") String menuLinkColorTextActive,
            @JsonProperty(value = "MenuLinkColorTextActiveHover") String menuLinkColorTextActiveHover,
            @JsonProperty(value = "MenuLinkColorText") String menuLinkColorText,
            @JsonProperty(value = "CustomerLogo") String customerLogo
    ) {
        this.customerName = customerName;
        this.mainColor = mainColor;
        this.menuBackgroundColor = menuBackgroundColor;
        this.menuLinkColorHover = menuLinkColorHover;
        this.menuLinkColorTextActive = menuLinkColorTextActive;
        this.menuLinkColorTextActiveHover = menuLinkColorTextActiveHover;
        this.menuLinkColorText = menuLinkColorText;
        this.customerLogo = customerLogo;
    }

    /**
     * Keeps every default, so serializing a fresh instance writes all eight keys, with
     * CustomerName and CustomerLogo as empty strings.
     */
    public CustomerCustomizations() {
    }

    @JsonGetter("CustomerName")
    public String getCustomerName() {
        return this.customerName;
    }

    @JsonSetter("CustomerName")
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @JsonGetter("MainColor")
    public String getMainColor() {
        return this.mainColor;
    }

    /**
     * Setting null removes MainColor from serialized output instead of restoring the default
     * colour.
     */
    @JsonSetter("MainColor")
    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    @JsonGetter("MenuBackgroundColor")
    public String getMenuBackgroundColor() {
        return this.menuBackgroundColor;
    }

    @JsonSetter("MenuBackgroundColor")
    public void setMenuBackgroundColor(String menuBackgroundColor) {
        this.menuBackgroundColor = menuBackgroundColor;
    }

    @JsonGetter("MenuLinkColorHover")
    public String getMenuLinkColorHover() {
        return this.menuLinkColorHover;
    }

    @JsonSetter("MenuLinkColorHover")
    public void setMenuLinkColorHover(String menuLinkColorHover) {
        this.menuLinkColorHover = menuLinkColorHover;
    }

    @JsonGetter("MenuLinkColorTextActive")
    public String getMenuLinkColorTextActive() {
        return this.menuLinkColorTextActive;
    }

    @JsonSetter("MenuLinkColorTextActive")
    public void setMenuLinkColorTextActive(String menuLinkColorTextActive) {
        this.menuLinkColorTextActive = menuLinkColorTextActive;
    }

    @JsonGetter("MenuLinkColorTextActiveHover")
    public String getMenuLinkColorTextActiveHover() {
        return this.menuLinkColorTextActiveHover;
    }

    @JsonSetter("MenuLinkColorTextActiveHover")
    public void setMenuLinkColorTextActiveHover(String menuLinkColorTextActiveHover) {
        this.menuLinkColorTextActiveHover = menuLinkColorTextActiveHover;
    }

    @JsonGetter("MenuLinkColorText")
    public String getMenuLinkColorText() {
        return this.menuLinkColorText;
    }

    @JsonSetter("MenuLinkColorText")
    public void setMenuLinkColorText(String menuLinkColorText) {
        this.menuLinkColorText = menuLinkColorText;
    }

    @JsonGetter("CustomerLogo")
    public String getCustomerLogo() {
        return this.customerLogo;
    }

    @JsonSetter("CustomerLogo")
    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

}
