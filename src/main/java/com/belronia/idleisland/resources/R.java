package com.belronia.idleisland.resources;

public final class R {

    public static final class xml {
        public static final int file_paths = 0x7f0f0000;

        private xml() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f0600c9;

        private drawable() {
        }
    }

    private R() {
    }
}
