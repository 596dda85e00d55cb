/*
 * Holds a response as a tree of plain beans: lang plus a WordResultBean that groups a CommonBean,
 * a SimpleMeansBean, a ZdictBean, a NetdataBean and a raw edict string. SimpleMeansBean nests
 * symbols, parts and means lists. ZdictBean has a detail branch and a simple branch built from
 * parallel class chains whose names carry X and XX suffixes. NetdataBean holds a list of
 * TypesBean. No method computes anything: each getter returns its stored reference and each setter
 * replaces it, so a reader walks the tree and must null-check at each level.
 */
package com.belroVio.libs.net.MyAdUtils.base;

import java.io.Serializable;
import java.util.List;

/**
 * This outer class and every nested bean implement Serializable, so an instance whose word_result
 * is non-null can be serialized whole.
 */
public class BaiduTextTransWithDictDictBean implements Serializable {

    /**
     * The language tag is stored as a plain String and never checked here.
     */
    private String lang;
    /**
     * The root of all content; when it is null, none of the nested data below is present.
     */
    private WordResultBean word_result;

    public String getLang() {
        return lang;
    }

    public WordResultBean getWord_result() {
        return word_result;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setWord_result(WordResultBean word_result) {
        this.word_result = word_result;
    }

    /**
     * Four of its five members are beans, while edict is left as a raw String that this class does
     * not parse.
     */
    public static class WordResultBean implements Serializable {

        private CommonBean common;
        private SimpleMeansBean simple_means;
        private ZdictBean zdict;
        private NetdataBean netdata;
        private String edict;

        public CommonBean getCommon() {
            return common;
        }

        public SimpleMeansBean getSimple_means() {
            return simple_means;
        }

        public ZdictBean getZdict() {
            return zdict;
        }

        public NetdataBean getNetdata() {
            return netdata;
        }

        public String getEdict() {
            return edict;
        }

        public void setCommon(CommonBean common) {
            this.common = common;
        }

        public void setSimple_means(SimpleMeansBean simple_means) {
            this.simple_means = simple_means;
        }

        public void setZdict(ZdictBean zdict) {
            this.zdict = zdict;
        }

        public void setNetdata(NetdataBean netdata) {
            this.netdata = netdata;
        }

        public void setEdict(String edict) {
            this.edict = edict;
        }

        /**
         * The smallest branch: a text and a from String with no nested lists.
         */
        public static class CommonBean implements Serializable {

            private String text;
            private String from;

            public String getText() {
                return text;
            }

            public String getFrom() {
                return from;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setFrom(String from) {
                this.from = from;
            }
        }

        /**
         * Holds word_name and from beside two lists: word_means is a flat list of Strings, while
         * symbols leads down through SymbolsBean, PartsBean and MeansBean.
         */
        public static class SimpleMeansBean implements Serializable {

            private String word_name;
            private String from;
            private List<String> word_means;
            /**
             * symbols can hold several SymbolsBean entries, each with its own parts list, so a
             * full walk goes symbols, then parts, then means.
             */
            private List<SymbolsBean> symbols;

            public String getWord_name() {
                return word_name;
            }

            public String getFrom() {
                return from;
            }

            public List<String> getWord_means() {
                return word_means;
            }

            public List<SymbolsBean> getSymbols() {
                return symbols;
            }

            public void setWord_name(String word_name) {
                this.word_name = word_name;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setWord_means(List<String> word_means) {
                this.word_means = word_means;
            }

            public void setSymbols(List<SymbolsBean> symbols) {
                this.symbols = symbols;
            }

            /**
             * Each entry pairs one word_symbol string with its own list of parts.
             */
            public static class SymbolsBean implements Serializable {

                private String word_symbol;
                private List<PartsBean> parts;

                public String getWord_symbol() {
                    return word_symbol;
                }

                public List<PartsBean> getParts() {
                    return parts;
                }

                public void setWord_symbol(String word_symbol) {
                    this.word_symbol = word_symbol;
                }

                public void setParts(List<PartsBean> parts) {
                    this.parts = parts;
                }

                /**
                 * part_name labels one list of MeansBean entries.
                 */
                public static class PartsBean implements Serializable {

                    private String part_name;
                    /**
                     * The element type MeansBean is the class nested just below, not any other
                     * MeansBean-like class in this file.
                     */
                    private List<MeansBean> means;

                    public String getPart_name() {
                        return part_name;
                    }

                    public List<MeansBean> getMeans() {
                        return means;
                    }

                    public void setPart_name(String part_name) {
                        this.part_name = part_name;
                    }

                    public void setMeans(List<MeansBean> means) {
                        this.means = means;
                    }

                    /**
                     * Mixes a nested means list of Strings with single text, word_mean and part
                     * Strings; its means field is unrelated to the means list in PartsBean despite
                     * the shared name.
                     */
                    public static class MeansBean implements Serializable {

                        private List<String> means;
                        private String text;
                        private String word_mean;
                        private String part;

                        public List<String> getMeans() {
                            return means;
                        }

                        public String getText() {
                            return text;
                        }

                        public String getWord_mean() {
                            return word_mean;
                        }

                        public String getPart() {
                            return part;
                        }

                        public void setMeans(List<String> means) {
                            this.means = means;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }

                        public void setWord_mean(String word_mean) {
                            this.word_mean = word_mean;
                        }

                        public void setPart(String part) {
                            this.part = part;
                        }
                    }
                }
            }
        }

        /**
         * Holds a word plus two branches, detail and simple. Their class chains have the same
         * shape: chenyu, then means entries with pinyin, then exp entries with pos, then des
         * entries with main and sub.
         */
        public static class ZdictBean implements Serializable {

            private String word;
            /**
             * detail and simple are set independently, so either branch may be null while the
             * other holds data.
             */
            private DetailBean detail;
            private SimpleBean simple;

            public String getWord() {
                return word;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public SimpleBean getSimple() {
                return simple;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            public void setSimple(SimpleBean simple) {
                this.simple = simple;
            }

            public static class DetailBean implements Serializable {

                /**
                 * Declared as Object, so any value can be stored without a type check; serializing
                 * this bean succeeds only when the stored object is itself Serializable, otherwise
                 * writeObject throws NotSerializableException.
                 */
                private Object chenyu;
                private List<MeansBeanX> means;

                public Object getChenyu() {
                    return chenyu;
                }

                public List<MeansBeanX> getMeans() {
                    return means;
                }

                public void setChenyu(Object chenyu) {
                    this.chenyu = chenyu;
                }

                public void setMeans(List<MeansBeanX> means) {
                    this.means = means;
                }

                /**
                 * Distinct from MeansBean in the SimpleMeansBean branch and from MeansBeanXX in
                 * SimpleBean, though the three share field names; code that handles both zdict
                 * branches must treat MeansBeanX and MeansBeanXX as unrelated types.
                 */
                public static class MeansBeanX implements Serializable {

                    private String pinyin;
                    /**
                     * Each exp entry is an ExpBean with a pos string and a list of DesBean, giving
                     * the chain pinyin, then pos, then main and sub.
                     */
                    private List<ExpBean> exp;

                    public String getPinyin() {
                        return pinyin;
                    }

                    public List<ExpBean> getExp() {
                        return exp;
                    }

                    public void setPinyin(String pinyin) {
                        this.pinyin = pinyin;
                    }

                    public void setExp(List<ExpBean> exp) {
                        this.exp = exp;
                    }

                    public static class ExpBean implements Serializable {

                        private String pos;
                        private List<DesBean> des;

                        public String getPos() {
                            return pos;
                        }

                        public List<DesBean> getDes() {
                            return des;
                        }

                        public void setPos(String pos) {
                            this.pos = pos;
                        }

                        public void setDes(List<DesBean> des) {
                            this.des = des;
                        }

                        /**
                         * sub is typed List<String> here, unlike DesBeanX in the simple branch.
                         */
                        public static class DesBean implements Serializable {

                            private String main;
                            private List<String> sub;

                            public String getMain() {
                                return main;
                            }

                            public List<String> getSub() {
                                return sub;
                            }

                            public void setMain(String main) {
                                this.main = main;
                            }

                            public void setSub(List<String> sub) {
                                this.sub = sub;
                            }
                        }
                    }
                }
            }

            /**
             * Mirrors DetailBean field for field, but its classes are separate types, so a
             * DetailBean value cannot be put in a SimpleBean slot or passed to the same method
             * without conversion.
             */
            public static class SimpleBean implements Serializable {

                /**
                 * Like DetailBean.chenyu, held as Object; serializing succeeds only if the stored
                 * object is Serializable.
                 */
                private Object chenyu;
                private List<MeansBeanXX> means;

                public Object getChenyu() {
                    return chenyu;
                }

                public List<MeansBeanXX> getMeans() {
                    return means;
                }

                public void setChenyu(Object chenyu) {
                    this.chenyu = chenyu;
                }

                public void setMeans(List<MeansBeanXX> means) {
                    this.means = means;
                }

                public static class MeansBeanXX implements Serializable {

                    private String pinyin;
                    /**
                     * Uses ExpBeanX, not ExpBean, so exp lists cannot be moved between the detail
                     * and simple branches without copying them into the other type.
                     */
                    private List<ExpBeanX> exp;

                    public String getPinyin() {
                        return pinyin;
                    }

                    public List<ExpBeanX> getExp() {
                        return exp;
                    }

                    public void setPinyin(String pinyin) {
                        this.pinyin = pinyin;
                    }

                    public void setExp(List<ExpBeanX> exp) {
                        this.exp = exp;
                    }

                    public static class ExpBeanX implements Serializable {

                        /**
                         * Same two fields as ExpBean, pos and des, with des holding DesBeanX
                         * entries.
                         */
                        private String pos;
                        private List<DesBeanX> des;

                        public String getPos() {
                            return pos;
                        }

                        public List<DesBeanX> getDes() {
                            return des;
                        }

                        public void setPos(String pos) {
                            this.pos = pos;
                        }

                        public void setDes(List<DesBeanX> des) {
                            this.des = des;
                        }

                        public static class DesBeanX implements Serializable {

                            private String main;
                            /**
                             * Typed List<?>, so callers can read elements only as Object and can
                             * add nothing but null; setSub accepts a list of any element type.
                             */
                            private List<?> sub;

                            public String getMain() {
                                return main;
                            }

                            public List<?> getSub() {
                                return sub;
                            }

                            public void setMain(String main) {
                                this.main = main;
                            }

                            public void setSub(List<?> sub) {
                                this.sub = sub;
                            }
                        }
                    }
                }
            }
        }

        /**
         * name plus a list of TypesBean; the list may be empty or null, and only a null list fails
         * when iterated.
         */
        public static class NetdataBean implements Serializable {

            private String name;
            private List<TypesBean> types;

            public String getName() {
                return name;
            }

            public List<TypesBean> getTypes() {
                return types;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTypes(List<TypesBean> types) {
                this.types = types;
            }

            /**
             * Six String fields, all null until set; none is parsed, so url is kept as text and is
             * not checked as a URL.
             */
            public static class TypesBean implements Serializable {

                private String define;
                private String pv;
                private String sid;
                private String trans;
                private String url;
                /**
                 * Stored as a plain String and not matched against any set of values.
                 */
                private String type;

                public String getDefine() {
                    return define;
                }

                public String getPv() {
                    return pv;
                }

                public String getSid() {
                    return sid;
                }

                public String getTrans() {
                    return trans;
                }

                public String getUrl() {
                    return url;
                }

                public String getType() {
                    return type;
                }

                public void setDefine(String define) {
                    this.define = define;
                }

                public void setPv(String pv) {
                    this.pv = pv;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public void setTrans(String trans) {
                    this.trans = trans;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
