package com.zalrelin.messenger.api.query.mutationInput;

/**
 * A place as the older API takes it in its inputs: coordinates, their accuracy in metres and the
 * address they were read as. Built once through its Builder.
 */
public final class GeoLocation {
    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final String address;

    private GeoLocation(Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.accuracy = builder.accuracy;
        this.address = builder.address;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private String address;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public GeoLocation build() {
            return new GeoLocation(this);
        }
    }
}
