/*
 * Holds a nested response as plain Serializable beans. The outer object carries data plus
 * error_code and error_msg. DataBean carries from/to, sumSrc/sumDst, a pasteImg string and a list
 * of ContentBean; each ContentBean carries src/dst text, a line count, a rect string and a list of
 * PointsBean with integer x and y. Getters return the stored references, so a caller that changes
 * a returned list changes the bean.
 */
package com.belroVio.libs.net.MyAdUtils.base;

import java.io.Serializable;
import java.util.List;

public class BaiduImageBean implements Serializable {

    private DataBean data;
    /**
     * The error code is kept as a String, so compare it as text, not as a number; it is null when
     * never set.
     */
    private String error_code;
    private String error_msg;

    public DataBean getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public static class DataBean implements Serializable {

        private String sumSrc;
        private String sumDst;
        private String from;
        private String to;
        /**
         * Null until setContent is called; the getter hands back this same list, not a copy.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getFrom() {
            return from;
        }

        public String getPasteImg() {
            return pasteImg;
        }

        /**
         * Declared after its getter, which Java allows; this DataBean field is separate from the
         * pasteImg field in ContentBean, and setting one leaves the other unchanged.
         */
        private String pasteImg;

        public String getSumDst() {
            return sumDst;
        }

        public String getSumSrc() {
            return sumSrc;
        }

        public String getTo() {
            return to;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setPasteImg(String pasteImg) {
            this.pasteImg = pasteImg;
        }

        public void setSumDst(String sumDst) {
            this.sumDst = sumDst;
        }

        public void setSumSrc(String sumSrc) {
            this.sumSrc = sumSrc;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public static class ContentBean implements Serializable {

            private String dst;
            /**
             * An int, so it reads 0 when never set, while the String fields here read null.
             */
            private int lineCount;
            private String src;
            /**
             * Kept as one String; nothing in this class splits or checks it.
             */
            private String rect;
            private List<PointsBean> points;

            public String getPasteImg() {
                return pasteImg;
            }
            public void setPasteImg(String pasteImg) {
                this.pasteImg = pasteImg;
            }
            private String pasteImg;

            public String getDst() {
                return dst;
            }

            public int getLineCount() {
                return lineCount;
            }

            public String getSrc() {
                return src;
            }

            public String getRect() {
                return rect;
            }

            public List<PointsBean> getPoints() {
                return points;
            }

            public void setDst(String dst) {
                this.dst = dst;
            }

            public void setLineCount(int lineCount) {
                this.lineCount = lineCount;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public void setRect(String rect) {
                this.rect = rect;
            }

            public void setPoints(List<PointsBean> points) {
                this.points = points;
            }

            /**
             * x and y are ints and default to 0, so an unset point cannot be told apart by value
             * from one set to (0, 0).
             */
            public static class PointsBean implements Serializable {

                private int x;
                private int y;

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }
        }
    }
}
