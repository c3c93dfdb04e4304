package cz.ralnono.zenid.sdk;

import androidx.annotation.NonNull;

import cz.ralnono.zenid.sdk.enums.SupportedLanguages;

/**
 * Visualization settings for the verifier UI.
 */
public final class VisualizationSettings {

    private final SupportedLanguages language;
    private final boolean showDebugVisualization;
    private final boolean showTextInformation;

    /**
     * Private, so instances come only from Builder.build, which guarantees a non-null language.
     */
    private VisualizationSettings(SupportedLanguages language, boolean showDebugVisualization, boolean showTextInformation) {
        this.language = language;
        this.showDebugVisualization = showDebugVisualization;
        this.showTextInformation = showTextInformation;
    }

    public SupportedLanguages getLanguage() {
        return language;
    }

    public boolean showDebugVisualization() {
        return showDebugVisualization;
    }

    public boolean showTextInformation() {
        return showTextInformation;
    }

    @Override
    public String toString() {
        return "VisualizationSettings{" +
                "language=" + language +
                ", showDebugVisualization=" + showDebugVisualization +
                ", showTextInformation=" + showTextInformation +
                '}';
    }

    /**
     * Builder for {@link VisualizationSettings}.
     */
    public final static class Builder {

        /**
         * Has no default, so build fails until language() is called.
         */
        private SupportedLanguages language;
        /**
         * Defaults are debug visualization off and text information shown, unless the builder
         * overrides them.
         */
        private boolean showDebugVisualization = false;
        private boolean showTextInformation = true;

        /**
         * Set supported language, which will be used for all UI elements.
         * <p>NOTE: You must always specify a language, otherwise exception will be thrown when attempting to {@link #build()} the settings</p>
         *
         * @param language supported language
         * @return this builder for chaining
         */
        public Builder language(@NonNull SupportedLanguages language) {
            this.language = language;
            return this;
        }

        /**
         * Sets whether debug data visualization is turned on or off.
         *
         * @param enable turn data visualization on/off
         * @return this builder for chaining
         */
        public Builder showDebugVisualization(boolean enable) {
            this.showDebugVisualization = enable;
            return this;
        }

        /**
         * Sets whether text information is shown or not.
         *
         * @param show should the text part of recognition progress visualization be shown
         * @return this builder for chaining
         */
        public Builder showTextInformation(boolean show) {
            this.showTextInformation = show;
            return this;
        }

        /**
         * A missing language throws NullPointerException, not IllegalStateException. The builder
         * keeps its fields, so it can be reused, and each call returns a new immutable instance.
         */
        public VisualizationSettings build() {
            if (language == null) {
                throw new NullPointerException("language == null");
            }
            return new VisualizationSettings(
                    language,
                    showDebugVisualization,
                    showTextInformation
            );
        }

    }

}
