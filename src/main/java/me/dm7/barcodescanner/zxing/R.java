package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int viewfinder_border = 2131034288;
        public static final int viewfinder_laser = 2131034289;
        public static final int viewfinder_mask = 2131034290;
    }

    public static final class integer {
        private integer() {}

        public static final int viewfinder_border_length = 2131296279;
        public static final int viewfinder_border_width = 2131296280;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] BarcodeScannerView = {
            2130903114, 2130903115, 2130903116, 2130903117,
            2130903239, 2130903324, 2130903556, 2130903557,
            2130903661, 2130903807, 2130903820, 2130903838
        };
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
    }

    public static final class attr {
        private attr() {}

        public static final int borderAlpha = 2130903114;
        public static final int borderColor = 2130903115;
        public static final int borderLength = 2130903116;
        public static final int borderWidth = 2130903117;
        public static final int cornerRadius = 2130903239;
        public static final int finderOffset = 2130903324;
        public static final int laserColor = 2130903556;
        public static final int laserEnabled = 2130903557;
        public static final int maskColor = 2130903661;
        public static final int roundedCorner = 2130903807;
        public static final int shouldScaleToFill = 2130903820;
        public static final int squaredFinder = 2130903838;
    }
}
