/*
 * Wraps one nested result bean that holds two int flags and a list of integers; the outer getter
 * returns null until that bean is set.
 */
package com.pelrevel.nim.api.result.entity;

import java.util.List;

public class RecordResultEntity {

    private ThreeColorBallDrawRetBean threeColorBallDrawRet;

    public ThreeColorBallDrawRetBean getThreeColorBallDrawRet() {
        return threeColorBallDrawRet;
    }

    public void setThreeColorBallDrawRet(ThreeColorBallDrawRetBean threeColorBallDrawRet) {
        this.threeColorBallDrawRet = threeColorBallDrawRet;
    }

    public static class ThreeColorBallDrawRetBean {

        /**
         * Stored as ints rather than booleans, so 0 is both the unset value and whatever 0 means
         * to callers.
         */
        private int isBig;
        private int isDouble;
        /**
         * Null until setRandList runs; the getter returns the list object itself.
         */
        private List<Integer> randList;

        public int getIsBig() {
            return isBig;
        }

        public int getIsDouble() {
            return isDouble;
        }

        public List<Integer> getRandList() {
            return randList;
        }

        public void setIsBig(int isBig) {
            this.isBig = isBig;
        }

        public void setIsDouble(int isDouble) {
            this.isDouble = isDouble;
        }

        public void setRandList(List<Integer> randList) {
            this.randList = randList;
        }
    }
}
