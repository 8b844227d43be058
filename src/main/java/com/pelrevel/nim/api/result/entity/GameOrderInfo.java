/*
 * Holds one nested bean of five float amounts under a single field; callers reach the numbers
 * through getThreeColorBallBetAmmount(), which returns null until the setter has run.
 */
package com.pelrevel.nim.api.result.entity;

public class GameOrderInfo {

    private ThreeColorBallBetAmmountBean threeColorBallBetAmmount;

    public ThreeColorBallBetAmmountBean getThreeColorBallBetAmmount() {
        return threeColorBallBetAmmount;
    }

    public void setThreeColorBallBetAmmount(ThreeColorBallBetAmmountBean threeColorBallBetAmmount) {
        this.threeColorBallBetAmmount = threeColorBallBetAmmount;
    }

    /**
     * Static nested, so it can be created without an outer GameOrderInfo; every float starts at 0
     * until set, so an unset amount reads the same as a zero one.
     */
    public static class ThreeColorBallBetAmmountBean {

        private float big;
        private float even;
        /**
         * Stored and returned unchanged, with no link to the four amounts beside it.
         */
        private float ratio;
        private float single;
        private float small;

        public float getBig() {
            return big;
        }

        public float getEven() {
            return even;
        }

        public float getRatio() {
            return ratio;
        }

        public float getSingle() {
            return single;
        }

        public float getSmall() {
            return small;
        }

        public void setBig(float big) {
            this.big = big;
        }

        public void setEven(float even) {
            this.even = even;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public void setSingle(float single) {
            this.single = single;
        }

        public void setSmall(float small) {
            this.small = small;
        }
    }
}
