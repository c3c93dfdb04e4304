package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Represents a list item.
 **/
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ListItemDto {

    /**
     * Name of item.
     **/
    @JsonProperty("Name")
    private String name = "";

    /**
     * Flag indicating whether the value is default.
     **/
    @JsonProperty("IsDefault")
    private Boolean isDefault = false;

    /**
     * Represents a list item.
     **/
    public ListItemDto() {}

    /**
     * Represents a list item.
     * @param name Name of item.
     * @param isDefault Flag indicating whether the value is default.
     */
    @JsonCreator
    public ListItemDto(@JsonProperty("Name") String name, @JsonProperty("IsDefault") Boolean isDefault) {
        // Jackson uses this constructor, so a missing Name becomes null instead of the
        // empty-string default. A missing IsDefault likewise becomes null instead of false.
        this.name = name;
        this.isDefault = isDefault;
    }

    /**
     * Name of item.
     **/
    @JsonGetter("Name")
    public String getName() {
        return name;
    }

    /**
     * Name of item.
     **/
    @JsonSetter("Name")
    public void setName(String val) {
        // Null removes Name from the serialized JSON. Any non-null string, even an empty one, is
        // written.
        name = val;
    }

    /**
     * Flag indicating whether the value is default.
     **/
    @JsonGetter("IsDefault")
    public Boolean getIsDefault() {
        // This may return null, so compare it with Boolean.TRUE.equals instead of unboxing it.
        return isDefault;
    }

    /**
     * Flag indicating whether the value is default.
     **/
    @JsonSetter("IsDefault")
    public void setIsDefault(Boolean val) {
        isDefault = val;
    }
}
